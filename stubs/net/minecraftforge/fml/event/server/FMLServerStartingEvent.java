// Stand-in for the host, Minecraft with Forge: the event of a starting server, which the client never posts.
package net.minecraftforge.fml.event.server;

import net.minecraftforge.eventbus.api.Event;

public class FMLServerStartingEvent extends Event {
}
