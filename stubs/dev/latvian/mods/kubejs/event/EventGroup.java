// Stand-in for KubeJS's EventGroup: a named set of event handlers.
package dev.latvian.mods.kubejs.event;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * A named set of event handlers, such as {@code ServerEvents}.
 */
public class EventGroup {
    private final String name;
    final Map<String, EventHandler> handlers = new TreeMap<>();

    private EventGroup(String name) {
        this.name = name;
    }

    /**
     * Makes a group.
     *
     * @param name the group's name in scripts
     * @return the group
     */
    public static EventGroup of(String name) {
        return new EventGroup(name);
    }

    /**
     * Adds a handler for server scripts.
     *
     * @param name      the handler's name in scripts
     * @param eventType the class of the events it posts
     * @return the handler
     */
    public EventHandler server(String name, Supplier<Class<? extends KubeEvent>> eventType) {
        return new EventHandler(this, name);
    }

    /** @return the group's name */
    public String name() {
        return name;
    }

    /** @return the handlers by name */
    public Map<String, EventHandler> handlers() {
        return handlers;
    }
}
