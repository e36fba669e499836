// Stand-in for Minecraft's Registries: the key of the dimension registry.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;

/**
 * The keys of the game's registries.
 */
public final class Registries {
    /**
     * The registry of dimensions.
     */
    public static final ResourceKey<Object> DIMENSION = new ResourceKey<>("minecraft:root", "minecraft:dimension");
}
