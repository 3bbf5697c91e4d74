// Stand-in for the host, Minecraft with Forge: the mouse, which has nothing to ungrab here.
package net.minecraft.client;

public class MouseHelper {
  public void func_198032_j() {
  }
}
