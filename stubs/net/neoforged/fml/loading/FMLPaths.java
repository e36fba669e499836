// Stand-in for NeoForge's FMLPaths: the game directory is the working directory, as the game runs in it.
package net.neoforged.fml.loading;

import java.nio.file.Path;

/**
 * The game's folders.
 */
public enum FMLPaths {
    /** The game directory. */
    GAMEDIR;

    /**
     * Gives the folder.
     *
     * @return the working directory
     */
    public Path get() {
        return Path.of("").toAbsolutePath();
    }
}
