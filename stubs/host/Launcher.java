// Stand-in for the host, Minecraft with Forge: the launcher, which loads a mod as Forge would, then plays typed input.
package host;

import com.google.gson.Gson;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Launcher {
  private static final String USAGE = "Commands: key N, click X Y [BUTTON], config, quit";

  /** Arguments: [--gameDir DIR] MOD_CLASS. Commands are read from standard input. */
  public static void main(String[] args) throws Exception {
    File gameDir = new File(".");
    String modClass = null;
    for (int i = 0; i < args.length; i++) {
      if (args[i].equals("--gameDir"))
        gameDir = new File(args[++i]);
      else
        modClass = args[i];
    }
    new Minecraft(gameDir);
    load(modClass);
    System.out.println(USAGE);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
      try {
        command(line);
      } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
        System.out.println(USAGE);
      }
    }
  }

  /** Constructs the @Mod class for the current Minecraft and posts the lifecycle events on its mod bus. */
  @SuppressWarnings("unchecked")
  public static void load(String modClass) throws Exception {
    ((EventBus) MinecraftForge.EVENT_BUS).listeners.clear();
    ModLoadingContext.current = new ModLoadingContext();
    FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
    Class<?> mod = Class.forName(modClass);
    String lang = "/assets/" + mod.getAnnotation(Mod.class).value() + "/lang/en_us.json";
    try (Reader reader = new InputStreamReader(mod.getResourceAsStream(lang), StandardCharsets.UTF_8)) {
      // Translations are read straight from the mod's own en_us.json, unlike Minecraft, which
      // loads language files through its resource packs.
      TranslationTextComponent.LANGUAGE.putAll(new Gson().fromJson(reader, Map.class));
    }
    mod.getConstructor().newInstance();
    IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
    bus.post(new FMLCommonSetupEvent());
    bus.post(new FMLClientSetupEvent());
    bus.post(new InterModEnqueueEvent());
    bus.post(new InterModProcessEvent());
  }

  /** Runs one command, then prints the open screen as its render draws it. */
  @SuppressWarnings("unchecked")
  public static void command(String line) {
    Minecraft mc = Minecraft.func_71410_x();
    Screen screen = mc.field_71462_r;
    String[] words = line.trim().split("\\s+");
    if (words[0].equals("key") && screen != null) {
      screen.func_231046_a_(Integer.parseInt(words[1]), 0, 0);
    } else if (words[0].equals("key")) {
      // A binding here is held only while its key event is posted and is let go right after,
      // unlike Minecraft, where a binding stays down until the key is released.
      int key = Integer.parseInt(words[1]);
      for (KeyBinding binding : mc.field_71474_y.keyBindings)
        binding.held = binding.keyCode == key;
      MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, 0, 1, 0));
      for (KeyBinding binding : mc.field_71474_y.keyBindings)
        binding.held = false;
    } else if (words[0].equals("click")) {
      if (screen != null)
        screen.func_231044_a_(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
            words.length > 3 ? Integer.parseInt(words[3]) : 0);
    } else if (words[0].equals("config")) {
      mc.func_147108_a(((BiFunction<Minecraft, Screen, Screen>) ModLoadingContext.get().extensions
          .get(ExtensionPoint.CONFIGGUIFACTORY).get()).apply(mc, screen));
    } else {
      System.out.println(USAGE);
    }
    if (mc.field_71462_r == null) {
      System.out.println("No screen open");
    } else {
      System.out.println("Screen:");
      mc.field_71462_r.func_230430_a_(new MatrixStack(), -1, -1, 0);
    }
  }
}
