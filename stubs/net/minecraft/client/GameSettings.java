// Stand-in for the host, Minecraft with Forge: the game options: selected resource packs and registered key bindings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
  public List<String> field_151453_l = new ArrayList<>(Arrays.asList("vanilla"));
  public final List<KeyBinding> keyBindings = new ArrayList<>();
}
