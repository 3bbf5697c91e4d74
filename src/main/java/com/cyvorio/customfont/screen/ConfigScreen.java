/*
 * Builds a screen that picks a font and edits four numeric font settings, holding every choice in
 * one FontSettings until Apply saves it. FontList shows a default entry, the saved font if there
 * is one, and the .ttf files found in system font folders; clicking an entry stores its file in
 * fontSettings. Each SettingsSlider turns its position into a stepped value, hands it to a setter
 * lambda and relabels itself through a second lambda.
 */
package com.cyvorio.customfont.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.AbstractSlider;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.ExtendedList;
import net.minecraft.util.Util;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConfigScreen extends Screen {
  private static final Logger LOGGER = LogManager.getLogger();
  
  private static final int BUTTON_WIDTH = 120;
  private static final int BUTTON_HEIGHT = 20;
  
  private FontList fontList;
  /**
   * Created with the screen, so each ConfigScreen starts from what FontSettings reads from disk;
   * the list entries and all sliders edit this single instance.
   */
  private FontSettings fontSettings = new FontSettings();
  
  public ConfigScreen() {
    super(new TranslationTextComponent("gui.customfont.title"));
  }
  
  @Override
  protected void func_231160_c_() {
    this.field_230706_i_.field_71417_B.func_198032_j();
    
    fontList = new FontList(this.field_230706_i_, this.field_230708_k_, this.field_230709_l_);
    this.field_230705_e_.add(fontList);
    
    // Sliders form two columns of BUTTON_WIDTH with an 8 pixel gap centred on the screen: for a
    // width of 400 the left one spans 400 / 2 - 120 - 4 = 76 to 196 and the right one starts at
    // 204. The rows sit at height - 78 and height - 54.
    func_230480_a_(new SettingsSlider(new StringTextComponent("size"), this.field_230708_k_ / 2 - BUTTON_WIDTH - 4,
        this.field_230709_l_ - 78, BUTTON_WIDTH, BUTTON_HEIGHT, 10, 20, 1, fontSettings.getSize(),
        (value) -> {
            fontSettings.setSize(value.floatValue());
        },
        (value) -> {
          float v = value.floatValue();
          // Exact float comparison works for dragged values because they are multiples of the
          // step, and steps of 1 and 0.5 give values a float holds exactly.
          if (v == 11.0f) {
            return new TranslationTextComponent("gui.customfont.fontsize_default", v);
          }
          return new TranslationTextComponent("gui.customfont.fontsize", v);
        }));
  
    // Oversample runs from 1 to 4 in whole steps; the label marks 2 as default and 4 as
    // recommended, and 4 is what FontSettings starts with when nothing is saved.
    func_230480_a_(new SettingsSlider(new StringTextComponent("oversample"), this.field_230708_k_ / 2 + 4,
        this.field_230709_l_ - 78, BUTTON_WIDTH, BUTTON_HEIGHT, 1, 4, 1, fontSettings.getOversample(),
        (value) -> {
          fontSettings.setOversample(value.floatValue());
        },
        (value) -> {
          float v = value.floatValue();
          if (v == 2.0f) {
            return new TranslationTextComponent("gui.customfont.resolution_default", v);
          }
          if (v == 4.0f) {
            return new TranslationTextComponent("gui.customfont.resolution_recommended", v);
          }
          return new TranslationTextComponent("gui.customfont.resolution", v);
        }));
    
    func_230480_a_(new SettingsSlider(new StringTextComponent("shiftX"), this.field_230708_k_ / 2 - BUTTON_WIDTH - 4,
        this.field_230709_l_ - 54, BUTTON_WIDTH, BUTTON_HEIGHT, 0, 5, 0.5, fontSettings.getShiftX(),
        (value) -> {
          fontSettings.setShiftX(value.floatValue());
        },
        (value) -> {
          float v = value.floatValue();
          if (v == 0.0f) {
            return new TranslationTextComponent("gui.customfont.leftmargin_default", v);
          }
          return new TranslationTextComponent("gui.customfont.leftmargin", v);
        }));
    
    func_230480_a_(new SettingsSlider(new StringTextComponent("shiftY"), this.field_230708_k_ / 2 + 4,
        this.field_230709_l_ - 54, BUTTON_WIDTH, BUTTON_HEIGHT, 0, 5, 0.5, fontSettings.getShiftY(),
        (value) -> {
          fontSettings.setShiftY(value.floatValue());
        },
        (value) -> {
          float v = value.floatValue();
          if (v == 0.0f) {
            return new TranslationTextComponent("gui.customfont.topmargin_default", v);
          }
          // 0.5 is labelled recommended and is the shiftY FontSettings starts with when nothing is
          // saved.
          if (v == 0.5f) {
            return new TranslationTextComponent("gui.customfont.topmargin_recommended", v);
          }
          return new TranslationTextComponent("gui.customfont.topmargin", v);
        }));
    
    // The button is centred: its left edge is half of BUTTON_WIDTH left of centre.
    func_230480_a_(new Button(this.field_230708_k_ / 2 - BUTTON_WIDTH / 2, this.field_230709_l_ - 30, BUTTON_WIDTH, BUTTON_HEIGHT,
        new TranslationTextComponent("gui.customfont.apply"), (button) -> {
            apply(button);
        }));
  }
  
  @Override
  public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    // Drawing order sets the layering: background, then the list, then the title centred at y 10,
    // and the widgets drawn by super last so they appear over the list.
    this.func_230446_a_(matrixStack);
    this.fontList.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    func_238472_a_(matrixStack, field_230712_o_, field_230704_d_, this.field_230708_k_ / 2, 10, -1);
    
    super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
  }
  
  @Override
  public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
    // Only key code 256 is handled, by closing the screen; super is not called, so every other key
    // returns false here without being offered to the screen's widgets.
    switch (keyCode) {
      case 256:
        this.func_231175_as__();
        return true;
      default:
        return false;
    }
  }
  
  private void apply(Button button) {
    // Saving comes first, so the files are on disk before the screen closes and func_213237_g
    // runs.
    fontSettings.save();
    this.func_231175_as__();
    Minecraft.func_71410_x().func_213237_g();
  }
  
  @OnlyIn(Dist.CLIENT)
  private class FontList extends ExtendedList<FontEntry> {
    public FontList(Minecraft mc, int width, int height) {
      // The list runs from y 28 down to height - 82, 4 pixels above the first slider row, in rows
      // 24 pixels tall.
      super(mc, width, height, 28, height - 82, 24);
  
      // The default entry, whose file is null, is always first. With a saved font a second entry
      // for it is added and selected, so reopening the screen shows the saved choice.
      if (fontSettings.getSelectedFont() == null) {
        FontEntry entry = new FontEntry("gui.customfont.defaultfont");
        this.func_230513_b_(entry);
        this.func_241215_a_(entry);
      } else {
        this.func_230513_b_(new FontEntry("gui.customfont.defaultfont"));
        FontEntry entry = new FontEntry("gui.customfont.currentfont");
        this.func_230513_b_(entry);
        this.func_241215_a_(entry);
      }
    
      if (this.func_230958_g_() != null)
        this.func_230951_c_(this.func_230958_g_());
    
      // On Windows the system and per-user font folders come from WINDIR and LOCALAPPDATA;
      // elsewhere three macOS-style folders are scanned. A missing folder makes listFiles return
      // null, which the checks skip, and a font found in two folders is listed twice.
      if (Util.func_110647_a() == Util.OS.WINDOWS) {
        File fontFolder = new File(System.getenv("WINDIR"), "Fonts");
        File[] files = fontFolder.listFiles(new FilenameFilter() {
          @Override
          public boolean accept(File dir, String name) {
            // Only the suffixes .ttf and .TTF match, so other casings and other font formats are
            // left out.
            return name.endsWith(".ttf") || name.endsWith(".TTF");
          }
        });
        if (files != null) {
          for (File file : files) {
            this.func_230513_b_(new FontEntry(file));
          }
        }
    
        fontFolder = new File(System.getenv("LOCALAPPDATA"), "Microsoft/Windows/Fonts");
        files = fontFolder.listFiles(new FilenameFilter() {
          @Override
          public boolean accept(File dir, String name) {
            return name.endsWith(".ttf") || name.endsWith(".TTF");
          }
        });
        if (files != null) {
          for (File file : files) {
            this.func_230513_b_(new FontEntry(file));
          }
        }
      } else {
        File fontFolder = new File("/System/Library/Fonts");
        File[] files = fontFolder.listFiles(new FilenameFilter() {
          @Override
          public boolean accept(File dir, String name) {
            return name.endsWith(".ttf") || name.endsWith(".TTF");
          }
        });
        if (files != null) {
          for (File file : files) {
            this.func_230513_b_(new FontEntry(file));
          }
        }
    
        fontFolder = new File("/Library/Fonts");
        files = fontFolder.listFiles(new FilenameFilter() {
          @Override
          public boolean accept(File dir, String name) {
            return name.endsWith(".ttf") || name.endsWith(".TTF");
          }
        });
        if (files != null) {
          for (File file : files) {
            this.func_230513_b_(new FontEntry(file));
          }
        }
    
        // Java does not expand "~", so resolve the user's font folder from the home directory
        fontFolder = new File(System.getProperty("user.home"), "Library/Fonts");
        files = fontFolder.listFiles(new FilenameFilter() {
          @Override
          public boolean accept(File dir, String name) {
            return name.endsWith(".ttf") || name.endsWith(".TTF");
          }
        });
        if (files != null) {
          for (File file : files) {
            this.func_230513_b_(new FontEntry(file));
          }
        }
      }
    }
  
    @Override
    public int func_230949_c_() {
      return 260;
    }
  
    @Override
    protected int func_230952_d_() {
      return super.func_230952_d_() + 32;
    }
    
    protected void func_230433_a_(MatrixStack matrixStack) {
      ConfigScreen.this.func_230446_a_(matrixStack);
    }
  
    protected boolean func_230971_aw__() {
      return ConfigScreen.this.func_241217_q_() == this;
    }
  }
  
  @OnlyIn(Dist.CLIENT)
  private class FontEntry extends ExtendedList.AbstractListEntry<FontEntry> {
    private File fontFile;
    private ITextComponent text;

    public FontEntry(String translationKey) {
      // Only this key gives a null file, which save treats as removing the saved font; any other
      // key describes the saved font and fills its name into the translation.
      if (translationKey.equals("gui.customfont.defaultfont")) {
        fontFile = null;
        text = new TranslationTextComponent(translationKey);
      } else {
        // For the current-font entry this is font.ttf inside the pack folder, so choosing it makes
        // save skip the copy.
        fontFile = fontSettings.getSelectedFont();
        try {
          // The whole file is parsed only to get its font name. A read failure is logged, and the
          // entry is still added, named by its file.
          String fontName = Font.createFont(Font.PLAIN, fontFile).getFontName();
          text = new TranslationTextComponent(translationKey, fontName);
        } catch (FontFormatException | IOException e) {
          LOGGER.error("Failed to read " + fontFile.getName());
          text = new TranslationTextComponent(translationKey, fontFile.getName());
        }
      }
    }

    public FontEntry(File fontFile) {
      this.fontFile = fontFile;
      try {
        // The label is the name stored inside the font, falling back to the file name when parsing
        // fails.
        text = new StringTextComponent(Font.createFont(Font.PLAIN, fontFile).getFontName());
      } catch (FontFormatException | IOException e) {
        LOGGER.error("Failed to read " + fontFile.getName());
        text = new StringTextComponent(fontFile.getName());
      }
    }

    public void func_230432_a_(MatrixStack matrixStack, int x, int y, int width, int height, int mouseX, int mouseY, int index, boolean isMouseOver, float partialTicks) {
      AbstractGui.func_238472_a_(matrixStack, ConfigScreen.this.field_230712_o_, text, ConfigScreen.this.field_230708_k_ / 2, y + 4, -1);
    }

    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
      // Only mouse button 0 selects; the choice lives in fontSettings and nothing reaches disk
      // until Apply.
      if (button == 0) {
        ConfigScreen.this.fontList.func_241215_a_(this);
        fontSettings.setSelectedFont(fontFile);
        return true;
      } else {
        return false;
      }
    }
  }
  
  @OnlyIn(Dist.CLIENT)
  private class SettingsSlider extends AbstractSlider {
    private double max;
    private double min;
    private double step;
    private double v;
    private Consumer<Double> updateValue;
    private Function<Double, ITextComponent> updateText;
    
    public SettingsSlider(ITextComponent text, int x, int y, int width, int height,
                          double min, double max, double step, double v,
                          Consumer<Double> updateValue, Function<Double, ITextComponent> updateText) {
      // The starting position is the share of the range the value covers: a size of 11 in 10 to 20
      // starts at (11 - 10) / (20 - 10) = 0.1.
      super(x, y, width, height, text, (v - min) / (max - min));
      this.max = max;
      this.min = min;
      this.step = step;
      this.v = v;
      this.updateValue = updateValue;
      this.updateText = updateText;
      // Run here so the label shows the starting value before any drag, since super was given only
      // the plain name text.
      func_230979_b_();
    }
    
    @Override
    protected void func_230979_b_() {
      this.func_238482_a_(updateText.apply(v));
    }
  
    @Override
    protected void func_230972_a_() {
      // The slider fraction becomes a value between min and max, then snaps to the nearest
      // multiple of step. For a shift slider at 0.37: 0.37 * 5 = 1.85, 1.85 / 0.5 = 3.7 rounds to
      // 4, giving 2.0. A step of 0 or less skips snapping.
      v = MathHelper.func_219803_d(this.field_230683_b_, min, max);
      if (step > 0)
        v = step * Math.round(v / step);
      // Clamping after rounding keeps the value in range even when step does not divide the range
      // and rounding lands past max.
      v = MathHelper.func_151237_a(v, min, max);
      // The setter runs each time a value is applied, so fontSettings follows the slider while
      // only Apply saves it.
      updateValue.accept(v);
      func_230979_b_();
    }
  }
}
