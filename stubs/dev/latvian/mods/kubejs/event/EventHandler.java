// Stand-in for KubeJS's EventHandler: one event of a group.
package dev.latvian.mods.kubejs.event;

/**
 * An event of a group that scripts listen on.
 */
public class EventHandler {
    final EventGroup group;
    final String name;

    EventHandler(EventGroup group, String name) {
        this.group = group;
        this.name = name;
        group.handlers.put(name, this);
    }

    /**
     * Lets scripts narrow their listeners to one target; the targeted handler takes this one's
     * place in the group.
     *
     * @param targetType the type of the targets
     * @param <T>        the target type
     * @return the targeted handler
     */
    public <T> TargetedEventHandler<T> supportsTarget(EventTargetType<T> targetType) {
        return new TargetedEventHandler<>(group, name);
    }
}
