// Stand-in for the host, Minecraft with Forge: a part of a screen that takes mouse clicks.
package net.minecraft.client.gui;

public interface IGuiEventListener {
  default boolean func_231044_a_(double mouseX, double mouseY, int button) {
    return false;
  }
}
