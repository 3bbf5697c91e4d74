// Stand-in for the host, Minecraft with Forge: where a key binding is active.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
  boolean isActive();
}
