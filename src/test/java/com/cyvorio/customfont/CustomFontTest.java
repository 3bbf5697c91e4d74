/*
 * Drives the CustomFont mod end to end: each test builds a fresh game in a temporary folder,
 * points user.home at a temporary home holding copied DejaVu fonts, loads the mod through
 * Launcher.load and replays typed commands through Launcher.command. Text printed by screens and
 * resource reloads is captured from System.out and matched as strings, while written files are
 * compared byte by byte or as parsed JSON. run loads the mod only on first use, so a test can
 * prepare files before the mod reads them, and rowY pulls a row's y out of printed output so later
 * clicks can target that row.
 */
package com.cyvorio.customfont;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvorio.customfont.screen.ConfigScreen;
import com.cyvorio.customfont.screen.FontSettings;
import com.google.gson.JsonParser;

import host.Launcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/** Loads the mod on the stand-in host as the launcher does, and plays its commands. */
class CustomFontTest {
  /**
   * Setup copies from this system folder, so every test fails in newGame where these DejaVu files
   * are absent.
   */
  private static final Path DEJAVU = Paths.get("/usr/share/fonts/truetype/dejavu");

  @TempDir
  Path tmp;
  Path fonts;
  Path fontFolder;
  Minecraft mc;

  @BeforeEach
  void newGame() throws Exception {
    fonts = Files.createDirectories(tmp.resolve("home/Library/Fonts"));
    // user.home is set for the whole JVM; the listing tests expect fonts placed under
    // home/Library/Fonts to be found.
    System.setProperty("user.home", tmp.resolve("home").toString());
    Files.copy(DEJAVU.resolve("DejaVuSans.ttf"), fonts.resolve("DejaVuSans.ttf"));
    // Copied with an upper-case extension, so the listing test that expects DejaVu Serif checks
    // that the extension match ignores case.
    Files.copy(DEJAVU.resolve("DejaVuSerif.ttf"), fonts.resolve("DejaVuSerif.TTF"));
    fontFolder = tmp.resolve("game/mods/CustomFont/assets/minecraft/font");
    // The constructor stores this game as the static instance that Launcher.command and the mod
    // reach through func_71410_x, replacing the previous test's game.
    mc = new Minecraft(tmp.resolve("game").toFile());
  }

  @Test
  void clientSetupRegistersKeyFolderAndPackOnTop() throws Throwable {
    String out = capture(() -> Launcher.load(CustomFont.class.getName()));
    // 298 is the GLFW code for F9.
    assertTrue(mc.field_71474_y.keyBindings.stream().anyMatch(key -> key.keyCode == 298));
    assertTrue(Files.isDirectory(fontFolder));
    Path meta = tmp.resolve("game/mods/CustomFont/pack.mcmeta");
    assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/pack.mcmeta").toURI())),
        Files.readAllBytes(meta));
    assertTrue(out.contains("enabled packs: [vanilla (BOTTOM), CustomFont (TOP)]"), out);

    // Second launch with the mcmeta replaced and the pack order reversed: the existing file must
    // be kept and the existing order reloaded as it is.
    Files.write(meta, "{}".getBytes());
    mc = new Minecraft(tmp.resolve("game").toFile());
    mc.field_71474_y.field_151453_l = Arrays.asList("CustomFont", "vanilla");
    out = capture(() -> Launcher.load(CustomFont.class.getName()));
    assertEquals("{}", new String(Files.readAllBytes(meta)));
    assertTrue(out.contains("enabled packs: [CustomFont (TOP), vanilla (BOTTOM)]"), out);
  }

  @Test
  void f9InGameAndTheConfigButtonOpenTheScreen() throws Throwable {
    // 65 is A, which must open nothing; 298 (F9) opens the config screen while no screen is open.
    run("key 65");
    assertNull(mc.field_71462_r);
    run("key 298");
    assertTrue(mc.field_71462_r instanceof ConfigScreen);
    mc.field_71462_r = null;
    run("config");
    assertTrue(mc.field_71462_r instanceof ConfigScreen);
  }

  @Test
  void listHasDefaultFirstThenEachTtfByFontName() throws Throwable {
    // The .otf file must be skipped, while the empty .ttf must still be listed, under its file
    // name since it has no readable font name.
    Files.copy(DEJAVU.resolve("DejaVuSansMono.ttf"), fonts.resolve("DejaVuSansMono.otf"));
    Files.createFile(fonts.resolve("broken.ttf"));
    String out = run("key 298");
    // 213 is the centre of the 427-wide window; the > mark shows the selected row.
    assertTrue(out.contains("Screen:\n> Default font at 213, 36\n"), out);
    assertTrue(out.contains("  DejaVu Sans at") && out.contains("  DejaVu Serif at"), out);
    assertTrue(out.contains("  broken.ttf at") && out.contains("Apply at"), out);
    assertFalse(out.contains("Mono"), out);
  }

  @Test
  void onlyALeftClickPicksARow() throws Throwable {
    int y = rowY(run("key 298"), "DejaVu Sans");
    // Button 1, a right click, must leave Default selected; without a third word the click uses
    // button 0.
    assertTrue(run("click 213 " + y + " 1").contains("> Default font"));
    assertTrue(run("click 213 " + y).contains("> DejaVu Sans at"));
  }

  @Test
  void slidersSnapToTheirStepWithinRangeAndMarkDefaults() throws Throwable {
    String out = run("key 298");
    assertTrue(out.contains("Size: 11.0 (default) at") && out.contains("Oversample: 4.0 (recommended) at"), out);
    assertTrue(out.contains("Shift X: 0.0 (default) at") && out.contains("Shift Y: 0.5 (recommended) at"), out);
    // Each click sets a slider's position from its x; the printed value must be snapped to that
    // slider's step, with (default) or (recommended) added when it matches.
    assertTrue(run("click 134 162").contains("Size: 14.0 at"));
    assertTrue(run("click 208 162").contains("Size: 20.0 at"));
    assertTrue(run("click 150 186").contains("Shift X: 2.5 at"));
    assertTrue(run("click 258 162").contains("Oversample: 2.0 (default) at"));
    assertTrue(run("click 217 186").contains("Shift Y: 0.0 (default) at"));
  }

  @Test
  void applySavesThePickedFontAndSettingsThenReloads() throws Throwable {
    run("click 213 " + rowY(run("key 298"), "DejaVu Serif"), "click 134 162");
    String out = run("click 213 216");
    // Apply must reload resources with the pack still on top and then close the screen.
    assertTrue(out.endsWith("enabled packs: [vanilla (BOTTOM), CustomFont (TOP)]\nNo screen open\n"), out);
    assertArrayEquals(Files.readAllBytes(fonts.resolve("DejaVuSerif.TTF")),
        Files.readAllBytes(fontFolder.resolve("font.ttf")));
    // Shift and oversample keep their initial values, size is the 14 set above and skip is empty.
    assertEquals(new JsonParser().parse("{providers: [{type: 'ttf', file: 'font.ttf', shift: [0.0, 0.5], size: 14.0,"
        + " oversample: 4.0, skip: ''}]}"),
        new JsonParser().parse(new String(Files.readAllBytes(fontFolder.resolve("default.json")))));

    // Reopened, the saved font must show as the selected Current font row, with its saved size.
    out = run("key 298");
    assertTrue(out.contains("> Current font: DejaVu Serif at") && out.contains("Size: 14.0 at"), out);
    // Picking Default and applying must remove font.ttf and default.json alike.
    run("click 213 36", "click 213 216");
    assertEquals(0, fontFolder.toFile().list().length);
  }

  @Test
  void escapeClosesTheScreenAndOtherKeysAreLeftUnhandled() throws Throwable {
    run("key 298");
    // func_231046_a_ is the key handler; an unused key must return false.
    assertFalse(mc.field_71462_r.func_231046_a_(65, 0, 0));
    // 256 is Escape.
    assertEquals("No screen open\n", run("key 256"));
  }

  @Test
  void settingsMissingFontTtfEmptyTheFolderAndTakeDefaults() throws Exception {
    Files.createDirectories(fontFolder);
    // Settings naming size 15 but with no font.ttf beside them are discarded: no font, defaults 11
    // and 4, and the folder emptied.
    Files.write(fontFolder.resolve("default.json"), "{\"providers\": [{\"size\": 15.0}]}".getBytes());
    FontSettings settings = new FontSettings();
    assertNull(settings.getSelectedFont());
    assertEquals(0, fontFolder.toFile().list().length);
    assertEquals(Arrays.asList(0f, 0.5f, 11f, 4f),
        Arrays.asList(settings.getShiftX(), settings.getShiftY(), settings.getSize(), settings.getOversample()));
  }

  @Test
  void malformedSettingsKeepFontTtfSelected() throws Throwable {
    Files.createDirectories(fontFolder);
    // An empty font.ttf with unparseable settings must still be offered as the current font, on
    // the second row at y 60.
    Files.write(fontFolder.resolve("font.ttf"), new byte[0]);
    Files.write(fontFolder.resolve("default.json"), "not json".getBytes());
    assertTrue(run("key 298").contains("> Current font: font.ttf at 213, 60"));
  }

  /** Loads the mod when it isn't yet, runs the commands and returns what they print. */
  private String run(String... commands) throws Throwable {
    // Loading registers the F9 binding, so an empty binding list means this game has not loaded
    // the mod yet.
    if (mc.field_71474_y.keyBindings.isEmpty())
      capture(() -> Launcher.load(CustomFont.class.getName()));
    return capture(() -> {
      for (String command : commands)
        Launcher.command(command);
    });
  }

  private static String capture(Executable action) throws Throwable {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    // The previous System.out comes back even if the action throws; the output is returned only
    // when the action completes.
    try {
      action.execute();
    } finally {
      System.setOut(out);
    }
    return buffer.toString();
  }

  private static int rowY(String screen, String label) {
    // The two-space prefix matches only an unselected row, so asking for the selected row fails
    // the test.
    Matcher matcher = Pattern.compile("  " + Pattern.quote(label) + " at 213, (\\d+)").matcher(screen);
    assertTrue(matcher.find(), screen);
    return Integer.parseInt(matcher.group(1));
  }
}
