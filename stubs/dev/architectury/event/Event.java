// Stand-in for Architectury's event: listeners run in order until one does not pass.
package dev.architectury.event;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

/**
 * Architectury's Event is an interface made through EventFactory, with unregister; this stub is a
 * class without it.
 */
public final class Event<T> {
    private final ArrayList<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Class<T> type) {
        invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            for (T listener : listeners) {
                Object result = method.invoke(listener, args);
                if (result != EventResult.PASS) return result;
            }
            return EventResult.PASS;
        }));
    }

    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }
}
