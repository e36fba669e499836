// Stand-in for KubeJS's EventTargetType: what kind of value narrows a handler.
package dev.latvian.mods.kubejs.event;

import net.minecraft.resources.ResourceKey;

/**
 * The kind of target that a handler takes.
 *
 * @param registry the registry whose keys are the targets
 * @param <T>      the target type
 */
public record EventTargetType<T>(ResourceKey<?> registry) {
    /**
     * Targets by key of a registry.
     *
     * @param registry the registry's key
     * @param type     the type of the registry's entries
     * @param <E>      the type of the registry's entries
     * @return the target type
     */
    public static <E> EventTargetType<ResourceKey<E>> registryKey(ResourceKey<?> registry, Class<E> type) {
        return new EventTargetType<>(registry);
    }
}
