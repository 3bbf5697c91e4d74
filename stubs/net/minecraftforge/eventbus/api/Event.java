// Stand-in for the host, Minecraft with Forge: the base of all events.
package net.minecraftforge.eventbus.api;

public class Event {
}
