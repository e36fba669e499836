// Stand-in for NeoForge's ModList: answers from the mods that the host declared loaded.
package net.neoforged.fml;

import java.util.Set;

/**
 * The mods that are loaded.
 */
public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private volatile Set<String> loaded = Set.of();

    /**
     * Gives the mod list.
     *
     * @return the one mod list
     */
    public static ModList get() {
        return INSTANCE;
    }

    /**
     * Declares which mods are loaded, in place of any declared before.
     *
     * @param modIds the ids of the loaded mods
     */
    public void setLoaded(String... modIds) {
        loaded = Set.of(modIds);
    }

    /**
     * Tells whether a mod is loaded.
     *
     * @param modId the mod id
     * @return whether it is loaded
     */
    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }
}
