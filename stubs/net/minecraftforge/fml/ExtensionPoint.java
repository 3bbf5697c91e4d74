// Stand-in for the host, Minecraft with Forge: the extension points a mod can fill, such as the mod list's Config button.
package net.minecraftforge.fml;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;

public class ExtensionPoint<T> {
  public static final ExtensionPoint<BiFunction<Minecraft, Screen, Screen>> CONFIGGUIFACTORY = new ExtensionPoint<>();
}
