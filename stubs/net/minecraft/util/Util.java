// Stand-in for the host, Minecraft with Forge: tells the operating system from the os.name property.
package net.minecraft.util;

import java.util.Locale;

public class Util {
  public static OS func_110647_a() {
    String name = System.getProperty("os.name").toLowerCase(Locale.ROOT);
    if (name.contains("win"))
      return OS.WINDOWS;
    if (name.contains("mac"))
      return OS.OSX;
    if (name.contains("solaris") || name.contains("sunos"))
      return OS.SOLARIS;
    return name.contains("linux") || name.contains("unix") ? OS.LINUX : OS.UNKNOWN;
  }

  public enum OS {
    LINUX, SOLARIS, WINDOWS, OSX, UNKNOWN
  }
}
