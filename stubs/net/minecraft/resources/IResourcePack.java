// Stand-in for the host, Minecraft with Forge: a resource pack.
package net.minecraft.resources;

public interface IResourcePack extends AutoCloseable {
  String func_195762_a();

  @Override
  void close();
}
