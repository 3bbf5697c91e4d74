// Stand-in for the host, Minecraft with Forge: registers key bindings in the game options.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
  public static void registerKeyBinding(KeyBinding key) {
    Minecraft.func_71410_x().field_71474_y.keyBindings.add(key);
  }
}
