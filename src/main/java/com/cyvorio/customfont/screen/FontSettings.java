/*
 * Holds the chosen font file and the shift, size and oversample values, read from and written to
 * the font folder under mods/CustomFont. The constructor reads default.json only when it and
 * font.ttf both exist, otherwise it empties the folder and starts from fixed values. save mirrors
 * the state to disk: no font empties the folder, a new font becomes font.ttf, and default.json is
 * rewritten in the layout the constructor reads.
 */
package com.cyvorio.customfont.screen;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FontSettings {
  private static final Logger LOGGER = LogManager.getLogger();

  private File selectedFont;
  private float shiftX, shiftY;
  private float size;
  private float oversample;

  public FontSettings() {
    Minecraft mc = Minecraft.func_71410_x();
    File modFolder = new File(mc.field_71412_D, "mods/CustomFont");
    File fontFolder = new File(modFolder, "assets/minecraft/font");
    File fontFile = new File(fontFolder, "font.ttf");
    File json = new File(fontFolder, "default.json");

    // If either file is missing the whole folder is cleared, so a lone font.ttf or default.json is
    // not left behind; the starting values are then shiftX 0, shiftY 0.5, size 11 and oversample
    // 4.
    if (!fontFile.exists() || !json.exists()) {
      File[] files = fontFolder.listFiles();
      if (files != null) {
        for (File file: files)
          file.delete();
      }
      selectedFont = null;
      shiftX = 0.0f;
      shiftY = 0.5f;
      size = 11.0f;
      oversample = 4.0f;
    } else {
      try (JsonReader jsonReader = new JsonReader(new FileReader(json))) {
        // The reader expects the layout save writes: an object whose first name holds an array
        // whose first element is the provider. Keys other than shift, size and oversample are
        // skipped, and a key absent from the file leaves its field at 0.
        jsonReader.beginObject();
        jsonReader.nextName();
        jsonReader.beginArray();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
          String name = jsonReader.nextName();
          if (name.equals("shift")) {
            jsonReader.beginArray();
            shiftX = (float) jsonReader.nextDouble();
            shiftY = (float) jsonReader.nextDouble();
            jsonReader.endArray();
          } else if (name.equals("size")) {
            size = (float) jsonReader.nextDouble();
          } else if (name.equals("oversample")) {
            oversample = (float) jsonReader.nextDouble();
          } else {
            jsonReader.skipValue();
          }
        }
      } catch (IOException e) {
        LOGGER.error("Failed to read font/default.json");
      }
      // The selection is set to font.ttf even when reading the JSON failed, since that file
      // exists.
      selectedFont = fontFile;
    }
  }

  public File getSelectedFont() {
    return selectedFont;
  }

  public float getShiftX() {
    return shiftX;
  }

  public float getShiftY() {
    return shiftY;
  }

  public float getSize() {
    return size;
  }

  public float getOversample() {
    return oversample;
  }

  public void setSelectedFont(File fontFile) {
    selectedFont = fontFile;
  }

  public void setShiftX(float shiftX) {
    this.shiftX = shiftX;
  }

  public void setShiftY(float shiftY) {
    this.shiftY = shiftY;
  }

  public void setSize(float size) {
    this.size = size;
  }

  public void setOversample(float oversample) {
    this.oversample = oversample;
  }

  public void save() {
    Minecraft mc = Minecraft.func_71410_x();
    File modFolder = new File(mc.field_71412_D, "mods/CustomFont");
    File fontFolder = new File(modFolder, "assets/minecraft/font");
    File json = new File(fontFolder, "default.json");

    // With no font chosen every file in the font folder is removed, default.json included;
    // pack.mcmeta lives one level up and is kept.
    if (selectedFont == null) {
      File[] files = fontFolder.listFiles();
      if (files != null) {
        for (File file: files)
          file.delete();
      }
      return;
    }

    File fontFile = new File(fontFolder, "font.ttf");
    // When the saved-font entry was chosen this is font.ttf itself and no copy happens. Otherwise
    // every .ttf in the folder is deleted first, because Files.copy without a replace option fails
    // when the target exists.
    if (!selectedFont.equals(fontFile)) {
      File[] files = fontFolder.listFiles(new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
          return name.endsWith(".ttf") || name.endsWith(".TTF");
        }
      });
      if (files != null) {
        for (File file: files)
          file.delete();
      }
      try {
        Files.copy(selectedFont.toPath(), fontFile.toPath());
      } catch (IOException e) {
        LOGGER.error("Failed to create the font.ttf");
      }
    }

    try {
      if (!json.exists())
        json.createNewFile();
      if (!json.canWrite())
        json.setWritable(true);
      JsonWriter jsonWriter = new JsonWriter(new FileWriter(json));
      jsonWriter.setIndent("    ");
      jsonWriter.setLenient(false);
      jsonWriter.beginObject();
      jsonWriter.name("providers").beginArray().beginObject();
      jsonWriter.name("type").value("ttf");
      // Always font.ttf, the name the copy above writes to.
      jsonWriter.name("file").value(fontFile.getName());
      jsonWriter.name("shift").beginArray().value(shiftX).value(shiftY).endArray();
      jsonWriter.name("size").value(size);
      jsonWriter.name("oversample").value(oversample);
      jsonWriter.name("skip").value("");
      jsonWriter.endObject().endArray();
      jsonWriter.endObject();
      jsonWriter.close();
    } catch (IOException e) {
      LOGGER.error("Failed to write font/default.json");
    }
  }
}
