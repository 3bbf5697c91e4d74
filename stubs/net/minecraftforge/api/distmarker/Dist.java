// Stand-in for the host, Minecraft with Forge: the side a class runs on.
package net.minecraftforge.api.distmarker;

public enum Dist {
  CLIENT, DEDICATED_SERVER
}
