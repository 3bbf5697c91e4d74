// Stand-in for the host, Minecraft with Forge: draws text by printing it with its position.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

public abstract class AbstractGui {
  public static void func_238472_a_(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y,
      int color) {
    System.out.println(font.mark + text.getString() + " at " + x + ", " + y);
  }
}
