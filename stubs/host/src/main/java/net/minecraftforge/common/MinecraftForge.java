// Host stand-in of Forge's MinecraftForge: the game event bus, dispatching to @SubscribeEvent methods by parameter type.
package net.minecraftforge.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new Bus();

    /** Stand-in: drops every handler (a new stand-in game starts with an empty bus). */
    public static void reset() { ((Bus) EVENT_BUS).handlers.clear(); }

    /**
     * Handlers run in registration order here, while Forge sorts them by priority, which this stub
     * neither reads nor keeps.
     */
    private static final class Bus implements IEventBus {
        private record Handler(Object target, Method method, Class<?> type) {}

        private final List<Handler> handlers = new CopyOnWriteArrayList<>();

        @Override public void register(Object target) {
            boolean statics = target instanceof Class<?>;
            Set<String> seen = new HashSet<>();
            for (Class<?> c = statics ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
                    Class<?>[] p = m.getParameterTypes();
                    if (p.length != 1 || !Event.class.isAssignableFrom(p[0]))
                        throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
                    if (!seen.add(m.getName() + p[0].getName())) continue; // overridden in a subclass
                    m.setAccessible(true);
                    handlers.add(new Handler(statics ? null : target, m, p[0]));
                }
            }
        }

        @Override public boolean post(Event event) {
            for (Handler h : handlers) {
                // This stops at the first cancel, so no later handler sees a cancelled event,
                // whereas Forge still calls handlers subscribed with receiveCanceled.
                if (event.isCanceled()) break;
                if (!h.type.isInstance(event)) continue;
                try {
                    h.method.invoke(h.target, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException r) throw r;
                    if (e.getCause() instanceof Error r) throw r;
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return event.isCanceled();
        }
    }
}
