// Stand-in for the host, Minecraft with Forge: the kinds of input a key binding reads.
package net.minecraft.client.util;

public class InputMappings {
  public enum Type {
    KEYSYM
  }
}
