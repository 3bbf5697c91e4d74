// Stand-in for the host, Minecraft with Forge: the font renderer; drawn text is printed, selected rows with a mark.
package net.minecraft.client.gui;

public class FontRenderer {
  public String mark = "";
}
