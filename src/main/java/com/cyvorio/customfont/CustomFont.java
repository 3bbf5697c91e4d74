/*
 * Sets up the client side of the mod: a key binding and a config-screen factory, plus a folder
 * under the client directory that is offered as a resource pack. doClientStuff creates the folder,
 * copies pack.mcmeta into it once, adds a pack finder for it at top priority and adds its name to
 * the selected set. FontSettings writes the font files into that folder, and ConfigScreen drives
 * FontSettings.
 */
package com.cyvorio.customfont;

import com.google.common.collect.Sets;
import com.cyvorio.customfont.screen.ConfigScreen;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.resources.IPackFinder;
import net.minecraft.resources.IPackNameDecorator;
import net.minecraft.resources.IResourcePack;
import net.minecraft.resources.ResourcePackInfo;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(CustomFont.MOD_ID)
public class CustomFont {
  private static final Logger LOGGER = LogManager.getLogger();
  
  public static final String MOD_ID = "customfont";
  public static final String NAME = "CustomFont";
  public static final String VERSION = "1.0.0";
  
  /**
   * Set in doClientStuff and read by keyEvent; it is null until client setup has run.
   */
  public static KeyBinding keyFontSettings;
  
  public CustomFont() {
    FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
    FMLJavaModLoadingContext.get().getModEventBus().addListener(this::enqueueIMC);
    FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processIMC);
    FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);
    // Registering the instance is what makes the @SubscribeEvent methods below receive game-bus
    // events; the four listeners above are on the mod bus instead.
    MinecraftForge.EVENT_BUS.register(this);
    // Every request for a config GUI gets a new ConfigScreen; the client and parent screen passed
    // in are ignored.
    ModLoadingContext.get().registerExtensionPoint(
        ExtensionPoint.CONFIGGUIFACTORY,
        () -> (mc, screen) -> new ConfigScreen());
  }
  
  private void setup(final FMLCommonSetupEvent event) {
  }
  
  private void doClientStuff(final FMLClientSetupEvent event) {
    // Key code 298 is used as given, and the binding only applies in the IN_GAME conflict context.
    keyFontSettings = new KeyBinding("key.customfont.fontsettings", KeyConflictContext.IN_GAME,
            InputMappings.Type.KEYSYM, 298, "key.category.customfont");
    ClientRegistry.registerKeyBinding(keyFontSettings);
    
    Minecraft mc = Minecraft.func_71410_x();
    File modFolder = new File(mc.field_71412_D, "mods/CustomFont");
    File fontFolder = new File(modFolder, "assets/minecraft/font");
    // mkdirs also creates mods/CustomFont itself, which must exist before pack.mcmeta is copied
    // into it below, because Files.copy does not create parent folders.
    fontFolder.mkdirs();
    
    File file = new File(modFolder, "pack.mcmeta");
    // The metadata is copied from the jar's root only when absent, so an existing pack.mcmeta is
    // left untouched.
    if (!file.exists()) {
      try (InputStream in = getClass().getResourceAsStream("/pack.mcmeta")) {
        Files.copy(in, file.toPath());
      } catch (IOException e) {
        LOGGER.error("CustomFont: Couldn't create the metadata file");
      }
    }
    
    // Register the mod folder as a resource pack and enable it on top of the selected packs
    IResourcePack pack = new ModResourcePack(modFolder);
    pack.close();
    synchronized (mc.func_195548_H()) {
      mc.func_195548_H().addPackFinder(new IPackFinder() {
        @Override
        public void func_230230_a_(Consumer<ResourcePackInfo> consumer, ResourcePackInfo.IFactory factory) {
          // pack.func_195762_a() is used here as the id and below as the name added to the
          // selected set, so both refer to the same pack; a null info is dropped rather than
          // passed to the consumer.
          ResourcePackInfo packInfo = ResourcePackInfo.func_195793_a(pack.func_195762_a(), true, () -> pack, factory,
              ResourcePackInfo.Priority.TOP, IPackNameDecorator.field_232625_a_);
          if (packInfo != null)
            consumer.accept(packInfo);
        }
      });
      
      // The LinkedHashSet keeps the order of the names taken from the options and appends this
      // pack last; if the name is already there it keeps its place and is not duplicated.
      Set<String> selected = Sets.newLinkedHashSet();
      selected.addAll(mc.field_71474_y.field_151453_l);
      selected.add(pack.func_195762_a());
      mc.func_195548_H().func_198985_a(selected);
      mc.func_213245_w();
    }
  }
  
  private void enqueueIMC(final InterModEnqueueEvent event) {
  }
  
  private void processIMC(final InterModProcessEvent event) {
  }
  
  @SubscribeEvent
  public void onServerStarting(FMLServerStartingEvent event) {
  }
  
  @SubscribeEvent
  public void keyEvent(InputEvent.KeyInputEvent event) {
    // Each time the binding reports true a new ConfigScreen is pushed, and its new FontSettings
    // rereads the saved settings from disk.
    Minecraft mc = Minecraft.func_71410_x();
    if (keyFontSettings.func_151470_d())
      mc.pushGuiLayer(new ConfigScreen());
  }
}
