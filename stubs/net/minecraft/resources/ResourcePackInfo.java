// Stand-in for the host, Minecraft with Forge: what a pack finder offers: a pack's name and priority.
package net.minecraft.resources;

import java.util.function.Supplier;

public class ResourcePackInfo {
  private final String name;
  private final Priority priority;

  private ResourcePackInfo(String name, Priority priority) {
    this.name = name;
    this.priority = priority;
  }

  public static ResourcePackInfo func_195793_a(String name, boolean alwaysEnabled, Supplier<IResourcePack> supplier,
      IFactory factory, Priority priority, IPackNameDecorator decorator) {
    return new ResourcePackInfo(name, priority);
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name + " (" + priority + ")";
  }

  public enum Priority {
    TOP, BOTTOM
  }

  public interface IFactory {
  }
}
