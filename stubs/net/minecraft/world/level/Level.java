// Stand-in for Minecraft's Level: only the keys of the three dimensions the game ships.
package net.minecraft.world.level;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

/**
 * A dimension of the game.
 */
public class Level {
    /** The overworld. */
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, "minecraft:overworld");
    /** The Nether. */
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, "minecraft:the_nether");
    /** The End. */
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, "minecraft:the_end");
}
