// Stand-in for the host, Minecraft with Forge: a key binding, down while the launcher holds its key and its context is active.
package net.minecraft.client.settings;

import net.minecraft.client.util.InputMappings;
import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyBinding {
  public final int keyCode;
  public boolean held;
  private final IKeyConflictContext context;

  public KeyBinding(String description, IKeyConflictContext keyConflictContext, InputMappings.Type inputType,
      int keyCode, String category) {
    this.context = keyConflictContext;
    this.keyCode = keyCode;
  }

  public boolean func_151470_d() {
    return held && context.isActive();
  }
}
