// Stand-in for the host, Minecraft with Forge: marks the mod's main class with its mod id.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
  String value();
}
