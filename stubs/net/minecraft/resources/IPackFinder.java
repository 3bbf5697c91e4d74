// Stand-in for the host, Minecraft with Forge: finds the packs a source offers.
package net.minecraft.resources;

import java.util.function.Consumer;

public interface IPackFinder {
  void func_230230_a_(Consumer<ResourcePackInfo> consumer, ResourcePackInfo.IFactory factory);
}
