// Stand-in for Minecraft's ResourceKey: a location inside a registry, equal by both names.
package net.minecraft.resources;

/**
 * A key to an entry of a registry.
 *
 * @param registry the registry's location
 * @param location the entry's location
 * @param <T>      the type of the entry
 */
public record ResourceKey<T>(String registry, String location) {
    /**
     * Makes the key to an entry of the given registry.
     *
     * @param registry the registry's own key
     * @param location the entry's location
     * @param <T>      the type of the entry
     * @return the key
     */
    public static <T> ResourceKey<T> create(ResourceKey<?> registry, String location) {
        return new ResourceKey<>(registry.location(), location);
    }

    @Override
    public String toString() {
        return location;
    }
}
