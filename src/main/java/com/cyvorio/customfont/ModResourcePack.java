package com.cyvorio.customfont;

import java.io.File;

import net.minecraft.resources.FolderPack;

/**
 * The mod folder served as a resource pack, under the folder's name.
 */
public class ModResourcePack extends FolderPack {
  public ModResourcePack(File folder) {
    super(folder);
  }
}
