// Stand-in for the host, Minecraft with Forge: a lifecycle event posted on the mod bus at start.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
