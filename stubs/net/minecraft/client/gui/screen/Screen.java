// Stand-in for the host, Minecraft with Forge: a screen with a title, children and buttons.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FocusableGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public class Screen extends FocusableGui {
  protected final ITextComponent field_230704_d_;
  protected final List<IGuiEventListener> field_230705_e_ = new ArrayList<>();
  protected final List<Widget> buttons = new ArrayList<>();
  protected Minecraft field_230706_i_;
  public int field_230708_k_;
  public int field_230709_l_;
  protected FontRenderer field_230712_o_;

  protected Screen(ITextComponent title) {
    field_230704_d_ = title;
  }

  protected <T extends Widget> T func_230480_a_(T button) {
    buttons.add(button);
    field_230705_e_.add(button);
    return button;
  }

  public void func_231158_b_(Minecraft mc, int width, int height) {
    field_230706_i_ = mc;
    field_230712_o_ = mc.field_71466_p;
    field_230708_k_ = width;
    field_230709_l_ = height;
    buttons.clear();
    field_230705_e_.clear();
    func_231160_c_();
  }

  protected void func_231160_c_() {
  }

  public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    for (Widget button : buttons)
      button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
  }

  public void func_230446_a_(MatrixStack matrixStack) {
  }

  /**
   * The game's screen also moves focus on Tab and checks shouldCloseOnEsc; this one handles only
   * Escape (256) and returns false for every other key.
   */
  public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
    if (keyCode != 256)
      return false;
    func_231175_as__();
    return true;
  }

  public void func_231175_as__() {
    field_230706_i_.func_147108_a(null);
  }

  @Override
  public boolean func_231044_a_(double mouseX, double mouseY, int button) {
    for (IGuiEventListener child : field_230705_e_) {
      if (child.func_231044_a_(mouseX, mouseY, button)) {
        listener = child;
        return true;
      }
    }
    return false;
  }
}
