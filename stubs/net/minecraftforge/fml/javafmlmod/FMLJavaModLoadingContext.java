// Stand-in for the host, Minecraft with Forge: the loading mod's context, which holds its mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
  public static FMLJavaModLoadingContext current = new FMLJavaModLoadingContext();
  private final IEventBus modEventBus = new EventBus();

  public static FMLJavaModLoadingContext get() {
    return current;
  }

  public IEventBus getModEventBus() {
    return modEventBus;
  }
}
