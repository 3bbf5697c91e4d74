// Stand-in for the host, Minecraft with Forge: the pack finders and the enabled packs; a reload prints the enabled packs found.
package net.minecraft.resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourcePackList {
  private final List<IPackFinder> finders = new ArrayList<>();
  private List<String> enabled = new ArrayList<>();

  public void addPackFinder(IPackFinder finder) {
    finders.add(finder);
  }

  public void func_198985_a(Collection<String> names) {
    enabled = new ArrayList<>(names);
  }

  public void reload() {
    Map<String, ResourcePackInfo> found = new HashMap<>();
    for (IPackFinder finder : finders)
      finder.func_230230_a_(info -> found.put(info.getName(), info), null);
    List<ResourcePackInfo> packs = new ArrayList<>();
    for (String name : enabled) {
      if (found.containsKey(name))
        packs.add(found.get(name));
    }
    System.out.println("Resources reloaded, enabled packs: " + packs);
  }
}
