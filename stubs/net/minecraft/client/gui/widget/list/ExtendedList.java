// Stand-in for the host, Minecraft with Forge: a list of rows, one selectable, with no scrolling.
package net.minecraft.client.gui.widget.list;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;

public abstract class ExtendedList<E extends ExtendedList.AbstractListEntry<E>> extends AbstractGui
    implements IGuiEventListener {
  private final Minecraft mc;
  private final int width;
  private final int top;
  private final int bottom;
  private final int itemHeight;
  private final List<E> entries = new ArrayList<>();
  private E selected;

  public ExtendedList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
    this.mc = mc;
    this.width = width;
    this.top = top;
    this.bottom = bottom;
    this.itemHeight = itemHeight;
  }

  protected int func_230513_b_(E entry) {
    entries.add(entry);
    return entries.size() - 1;
  }

  public void func_241215_a_(E entry) {
    selected = entry;
  }

  public E func_230958_g_() {
    return selected;
  }

  protected void func_230951_c_(E entry) {
  }

  public int func_230949_c_() {
    return 220;
  }

  protected int func_230952_d_() {
    return width / 2 + 124;
  }

  protected void func_230433_a_(MatrixStack matrixStack) {
  }

  protected boolean func_230971_aw__() {
    return false;
  }

  public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    func_230433_a_(matrixStack);
    int left = width / 2 - func_230949_c_() / 2;
    for (int i = 0; i < entries.size(); i++) {
      mc.field_71466_p.mark = entries.get(i) == selected ? "> " : "  ";
      entries.get(i).func_230432_a_(matrixStack, i, top + 4 + i * itemHeight, left, func_230949_c_(), itemHeight - 4,
          mouseX, mouseY, false, partialTicks);
    }
    mc.field_71466_p.mark = "";
  }

  @Override
  public boolean func_231044_a_(double mouseX, double mouseY, int button) {
    // The game's list also adds its scroll amount here; this one never scrolls, so with, for
    // example, top 32 and itemHeight 24, a click at y 60 gives (60 - 36) / 24 = row 1.
    int row = (int) Math.floor((mouseY - top - 4) / itemHeight);
    if (mouseY < top || mouseY > bottom || row < 0 || row >= entries.size()
        || Math.abs(mouseX - width / 2) > func_230949_c_() / 2 || mouseX >= func_230952_d_())
      return false;
    return entries.get(row).func_231044_a_(mouseX, mouseY, button);
  }

  public abstract static class AbstractListEntry<E extends AbstractListEntry<E>> implements IGuiEventListener {
    public abstract void func_230432_a_(MatrixStack matrixStack, int index, int top, int left, int width, int height,
        int mouseX, int mouseY, boolean isMouseOver, float partialTicks);
  }
}
