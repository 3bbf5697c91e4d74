// Stand-in for the host, Minecraft with Forge: a piece of text.
package net.minecraft.util.text;

public interface ITextComponent {
  String getString();
}
