// Stand-in for the host, Minecraft with Forge: the key contexts; IN_GAME is active while no screen is open.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
  IN_GAME {
    @Override
    public boolean isActive() {
      return Minecraft.func_71410_x().field_71462_r == null;
    }
  }
}
