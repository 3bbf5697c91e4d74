// Stand-in for the host, Minecraft with Forge: a translated text: the key's English text, formatted with the args.
package net.minecraft.util.text;

import java.util.HashMap;
import java.util.Map;

public class TranslationTextComponent implements ITextComponent {
  public static final Map<String, String> LANGUAGE = new HashMap<>();

  private final String key;
  private final Object[] args;

  public TranslationTextComponent(String key, Object... args) {
    this.key = key;
    this.args = args;
  }

  @Override
  public String getString() {
    return String.format(LANGUAGE.getOrDefault(key, key), args);
  }
}
