// Stand-in for the host, Minecraft with Forge: a slider whose position, 0 to 1, a click sets.
package net.minecraft.client.gui.widget;

import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;

public abstract class AbstractSlider extends Widget {
  protected double field_230683_b_;

  public AbstractSlider(int x, int y, int width, int height, ITextComponent message, double value) {
    super(x, y, width, height, message);
    field_230683_b_ = value;
  }

  @Override
  protected void onClick(double mouseX, double mouseY) {
    field_230683_b_ = MathHelper.func_151237_a((mouseX - (x + 4)) / (width - 8), 0, 1);
    func_230972_a_();
    func_230979_b_();
  }

  protected abstract void func_230979_b_();

  protected abstract void func_230972_a_();
}
