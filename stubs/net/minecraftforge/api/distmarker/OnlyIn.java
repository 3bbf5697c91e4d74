// Stand-in for the host, Minecraft with Forge: marks a class for one side only.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
  Dist value();
}
