// Stand-in for the host, Minecraft with Forge: input events; a key event is posted on the Forge bus for each key.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
  public static class KeyInputEvent extends InputEvent {
    public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
    }
  }
}
