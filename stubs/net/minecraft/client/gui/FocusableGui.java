// Stand-in for the host, Minecraft with Forge: a gui that remembers the child last clicked.
package net.minecraft.client.gui;

public abstract class FocusableGui extends AbstractGui implements IGuiEventListener {
  protected IGuiEventListener listener;

  public IGuiEventListener func_241217_q_() {
    return listener;
  }
}
