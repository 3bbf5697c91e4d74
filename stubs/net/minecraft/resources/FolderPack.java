// Stand-in for the host, Minecraft with Forge: the pack that serves a folder's files, named after the folder; nothing reads them here.
package net.minecraft.resources;

import java.io.File;

public class FolderPack implements IResourcePack {
  private final File folder;

  public FolderPack(File folder) {
    this.folder = folder;
  }

  @Override
  public String func_195762_a() {
    return folder.getName();
  }

  @Override
  public void close() {
  }
}
