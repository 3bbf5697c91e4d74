// Stand-in for the host, Minecraft with Forge: decorates a pack's name where it is shown.
package net.minecraft.resources;

public interface IPackNameDecorator {
  IPackNameDecorator field_232625_a_ = new IPackNameDecorator() {
  };
}
