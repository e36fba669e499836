// Stand-in for FancyMenu's VariableHandler: keeps the variables in memory and in one cache file in
// the game directory.
package de.keksuccino.fancymenu.customization.variables;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.neoforged.fml.loading.FMLPaths;

/**
 * FancyMenu's variables.
 */
public class VariableHandler {
    private static final Properties VARIABLES = new Properties();

    private static Path cacheFile() {
        return FMLPaths.GAMEDIR.get().resolve("fancymenu_variables.properties");
    }

    /**
     * Loads the variables from the cache file, in place of those in memory.
     */
    public static synchronized void init() {
        VARIABLES.clear();
        Path cacheFile = cacheFile();
        if (Files.isRegularFile(cacheFile)) {
            try (Reader reader = Files.newBufferedReader(cacheFile)) {
                VARIABLES.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Sets a variable, creating it when missing.
     *
     * @param name  the name
     * @param value the value
     */
    public static synchronized void setVariable(String name, String value) {
        VARIABLES.setProperty(name, value);
        save();
    }

    /**
     * @param name the name
     * @return the variable, or null when missing
     */
    public static synchronized Variable getVariable(String name) {
        String value = VARIABLES.getProperty(name);
        return value == null ? null : new Variable(name, value);
    }

    /**
     * @param name the name
     * @return whether the variable exists
     */
    public static synchronized boolean variableExists(String name) {
        return VARIABLES.containsKey(name);
    }

    /**
     * Removes a variable, if it exists.
     *
     * @param name the name
     */
    public static synchronized void removeVariable(String name) {
        VARIABLES.remove(name);
        save();
    }

    /**
     * Removes every variable.
     */
    public static synchronized void clearVariables() {
        VARIABLES.clear();
        save();
    }

    private static void save() {
        try (Writer writer = Files.newBufferedWriter(cacheFile())) {
            VARIABLES.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
