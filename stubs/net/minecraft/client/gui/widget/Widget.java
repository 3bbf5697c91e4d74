// Stand-in for the host, Minecraft with Forge: a widget that prints its message and takes left clicks inside it.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui implements IGuiEventListener {
  protected int x;
  protected int y;
  protected int width;
  protected int height;
  private ITextComponent message;

  public Widget(int x, int y, int width, int height, ITextComponent message) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.message = message;
  }

  public void func_238482_a_(ITextComponent message) {
    this.message = message;
  }

  public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    func_238472_a_(matrixStack, Minecraft.func_71410_x().field_71466_p, message, x + width / 2, y + (height - 8) / 2,
        -1);
  }

  protected abstract void onClick(double mouseX, double mouseY);

  @Override
  public boolean func_231044_a_(double mouseX, double mouseY, int button) {
    // The game's widget also requires being active and visible and plays a click sound; this
    // checks only button 0 and bounds.
    if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height)
      return false;
    onClick(mouseX, mouseY);
    return true;
  }
}
