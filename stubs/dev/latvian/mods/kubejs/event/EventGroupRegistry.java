// Stand-in for KubeJS's EventGroupRegistry: keeps the event groups that plugins register.
package dev.latvian.mods.kubejs.event;

import java.util.Map;
import java.util.TreeMap;

/**
 * The event groups that scripts see, by name.
 */
public class EventGroupRegistry {
    private final Map<String, EventGroup> groups = new TreeMap<>();

    /**
     * Registers a group.
     *
     * @param group the group
     */
    public void register(EventGroup group) {
        groups.put(group.name(), group);
    }

    /** @return the registered groups by name */
    public Map<String, EventGroup> groups() {
        return groups;
    }
}
