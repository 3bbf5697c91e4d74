// Stand-in for the host, Minecraft with Forge: the loading mod's context, which keeps its extension points.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ModLoadingContext {
  public static ModLoadingContext current = new ModLoadingContext();
  public final Map<ExtensionPoint<?>, Supplier<?>> extensions = new HashMap<>();

  public static ModLoadingContext get() {
    return current;
  }

  public <T> void registerExtensionPoint(ExtensionPoint<T> point, Supplier<T> extension) {
    extensions.put(point, extension);
  }
}
