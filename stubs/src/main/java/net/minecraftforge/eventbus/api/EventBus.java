// Stands in for Forge's event bus, so the mod builds and runs without Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import org.apache.commons.lang3.tuple.Pair;

public class EventBus implements IEventBus {
    private final List<Pair<Class<?>, Consumer<Event>>> listeners = new CopyOnWriteArrayList<>();

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listen(TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), consumer);
    }

    @SuppressWarnings("unchecked")
    private void listen(Class<?> eventType, Consumer<? extends Event> consumer) {
        listeners.add(Pair.of(eventType, (Consumer<Event>) consumer));
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Object receiver = isClass ? null : target;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listen(method.getParameterTypes()[0].asSubclass(Event.class), event -> {
                    try {
                        method.invoke(receiver, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    @Override
    public boolean post(Event event) {
        for (Pair<Class<?>, Consumer<Event>> listener : listeners) {
            // Each matching listener gets the event even after one cancels it, in registration
            // order, unlike Forge, which orders listeners by priority and skips cancelled events
            // unless a listener asks to receive them.
            if (listener.getLeft().isInstance(event))
                listener.getRight().accept(event);
        }
        return event.isCanceled();
    }
}
