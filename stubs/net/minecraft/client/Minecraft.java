// Stand-in for the host, Minecraft with Forge: the game client: game folder, options, screens and resource reloads.
package net.minecraft.client;

import java.io.File;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.resources.IPackNameDecorator;
import net.minecraft.resources.ResourcePackInfo;
import net.minecraft.resources.ResourcePackList;

public class Minecraft {
  private static Minecraft instance;

  public final File field_71412_D;
  public final GameSettings field_71474_y = new GameSettings();
  public final MouseHelper field_71417_B = new MouseHelper();
  public final FontRenderer field_71466_p = new FontRenderer();
  public Screen field_71462_r;
  public int width = 427;
  public int height = 240;
  private final ResourcePackList resourcePackList = new ResourcePackList();

  public Minecraft(File gameDir) {
    field_71412_D = gameDir;
    instance = this;
    resourcePackList.addPackFinder((consumer, factory) -> consumer.accept(ResourcePackInfo.func_195793_a("vanilla",
        true, () -> null, factory, ResourcePackInfo.Priority.BOTTOM, IPackNameDecorator.field_232625_a_)));
  }

  public static Minecraft func_71410_x() {
    return instance;
  }

  public ResourcePackList func_195548_H() {
    return resourcePackList;
  }

  /**
   * Unlike the game, whose resource reload finishes over later ticks, this reload runs at once and
   * the returned future is already complete.
   */
  public CompletableFuture<Void> func_213237_g() {
    resourcePackList.reload();
    return CompletableFuture.completedFuture(null);
  }

  public CompletableFuture<Void> func_213245_w() {
    return func_213237_g();
  }

  public void pushGuiLayer(Screen screen) {
    field_71462_r = screen;
    screen.func_231158_b_(this, width, height);
  }

  public void func_147108_a(Screen screen) {
    field_71462_r = null;
    if (screen != null)
      pushGuiLayer(screen);
  }
}
