// Stand-in for the host, Minecraft with Forge: number helpers.
package net.minecraft.util.math;

public class MathHelper {
  public static double func_219803_d(double pct, double start, double end) {
    return start + pct * (end - start);
  }

  public static double func_151237_a(double value, double min, double max) {
    return value < min ? min : Math.min(value, max);
  }
}
