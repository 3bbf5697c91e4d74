// Stand-in for the host, Minecraft with Forge: an event bus that hands each event to the listeners of its type.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
  public final Map<Consumer<Event>, Class<?>> listeners = new LinkedHashMap<>();

  @Override
  public void register(Object target) {
    for (Method method : target.getClass().getMethods()) {
      if (method.isAnnotationPresent(SubscribeEvent.class)) {
        listeners.put(event -> {
          try {
            method.invoke(target, event);
          } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
          }
        }, method.getParameterTypes()[0]);
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends Event> void addListener(Consumer<T> consumer) {
    listeners.put((Consumer<Event>) consumer, TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()));
  }

  @Override
  public boolean post(Event event) {
    for (Map.Entry<Consumer<Event>, Class<?>> listener : listeners.entrySet()) {
      if (listener.getValue().isInstance(event))
        listener.getKey().accept(event);
    }
    // Forge's bus returns whether the event was cancelled; this one always returns false.
    return false;
  }
}
