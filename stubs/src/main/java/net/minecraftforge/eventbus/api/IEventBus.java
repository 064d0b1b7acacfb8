// Stand-in: Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class IEventBus {
    private final Map<Method, Object> listeners = new LinkedHashMap<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.put(method, target);
    }

    public void post(Object event) throws ReflectiveOperationException {
        // Runs listeners in registration order, ignoring Forge's priorities and cancellation
        // checks.
        for (Map.Entry<Method, Object> listener : listeners.entrySet())
            if (listener.getKey().getParameterTypes()[0].isInstance(event)) listener.getKey().invoke(listener.getValue(), event);
    }
}
