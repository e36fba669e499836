// Stand-in for KubeJS's TargetedEventHandler: keeps the scripts' listeners per target and calls them.
package dev.latvian.mods.kubejs.event;

import dev.latvian.mods.kubejs.script.ScriptType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * An event handler whose listeners each name one target.
 *
 * @param <T> the target type
 */
public class TargetedEventHandler<T> extends EventHandler {
    private final Map<T, List<Consumer<KubeEvent>>> listeners = new HashMap<>();

    TargetedEventHandler(EventGroup group, String name) {
        super(group, name);
    }

    /**
     * Adds a script's listener for one target.
     *
     * @param target   the target
     * @param listener the listener
     */
    public void listen(T target, Consumer<KubeEvent> listener) {
        listeners.computeIfAbsent(target, t -> new ArrayList<>()).add(listener);
    }

    /**
     * @param target the target
     * @return whether a script listens for it
     */
    public boolean hasListeners(T target) {
        return listeners.containsKey(target);
    }

    /**
     * Calls each listener for the target with the event.
     *
     * @param type   the type of the scripts posted to
     * @param target the target
     * @param event  the event
     */
    public void post(ScriptType type, T target, KubeEvent event) {
        listeners.getOrDefault(target, List.of()).forEach(l -> l.accept(event));
    }
}
