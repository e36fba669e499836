package com.obvovik.kjsutils.feature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.obvovik.kjsutils.KJSutils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.FMLPaths;

/**
 * The Data Process Class.
 */
public class GetData {
    /**
     * Get the path to the root directory of the game.
     *
     * @return the path to the root directory of the game (need check)
     */
    public static Path getMinecraftDirPath() {
        // FMLPaths.GAMEDIR resolved to an absolute path, so that checkPath compares absolute paths
        // with absolute paths.
        return FMLPaths.GAMEDIR.get().toAbsolutePath();
    }

    /**
     * Check if the path is a valid game path.
     *
     * @param path the file path
     * @return the path is a valid game path or not.
     */
    public static boolean checkPath(String path) {
        // 统一处理路径分隔符
        path = path.replace("\\", "/");
        // Backslashes are already replaced, so "..\x" counts as a parent step on every platform.
        // normalize() then collapses ".." segments, e.g. "config/../../x" becomes a sibling of the
        // game directory. An absolute argument replaces the base entirely.
        Path resolved = getMinecraftDirPath().resolve(path).normalize();
        // Path.startsWith compares whole name elements, so a sibling directory named like the game
        // directory plus a suffix is not inside it.
        return resolved.startsWith(getMinecraftDirPath());
    }

    /**
     * Generate a valid game path.
     *
     * @param path the file path
     * @return a valid game path
     */
    public static String genPath(String path) {
        // This repeats the same separator replacement and normalization as checkPath, so the
        // returned string is exactly the path that was checked.
        if (!checkPath(path)) {
            // Paths outside the game directory throw instead of returning null. Callers in this
            // package other than deJson do not catch it, so it reaches the script.
            throw new IllegalArgumentException("Illegal path: " + path);
        }
        path = path.replace("\\", "/");
        return getMinecraftDirPath().resolve(path).normalize().toString();
    }

    /**
     * Read a file and return it as a String.
     * <p>Only supports TXT files.
     *
     * @param path the file path
     * @return the file content
     */
    public static String readLine(String path) {
        path = genPath(path);
        try {
            // A missing file and a read failure both give null, and only the log tells them apart.
            if (!Files.exists(Path.of(path))) {
                KJSutils.LOGGER.error("The file does not exist: {}.", path);
                return null;
            }
            // Files.readString decodes UTF-8. Malformed bytes raise an IOException, which also
            // ends in null.
            return Files.readString(Path.of(path));
        } catch (IOException e) {
            KJSutils.LOGGER.error("Failed to read the file: {}.", path, e);
            return null;
        }
    }

    /**
     * Read a file and return it as a List.
     * <p>Only supports TXT files.
     *
     * @param path the file path
     * @return the file content
     */
    public static List<String> readLines(String path) {
        path = genPath(path);
        try {
            if (!Files.exists(Path.of(path))) {
                KJSutils.LOGGER.error("The file does not exist: {}.", path);
                return null;
            }
            // The lines come back without their terminators. An empty file gives an empty list,
            // not null.
            return Files.readAllLines(Path.of(path));
        } catch (IOException e) {
            KJSutils.LOGGER.error("Failed to read the file: {}.", path, e);
            return null;
        }
    }

    /**
     * Deserialize a String or a file.
     *
     * @param json the JSON string or Path
     * @param key  the JSON data key
     * @return the JsonObject
     */
    public static JsonObject deJson(String json, String key) {
        // Both checks run before genPath, so null never reaches the separator replacement.
        if (json == null || json.isBlank()) {
            KJSutils.LOGGER.error("The passed string cannot be null or blank.");
            return null;
        }
        if (key == null || key.isBlank()) {
            KJSutils.LOGGER.error("The key cannot be null or blank.");
            return null;
        }
        try {
            // The string is first tried as a path under the game directory. If it names a regular
            // file, the file's contents replace it; otherwise the string itself is parsed as JSON
            // text, also when its path form is invalid or leaves the game directory.
            Path path = Path.of(genPath(json));
            if (Files.isRegularFile(path)) {
                json = Files.readString(path);
            }
        } catch (IllegalArgumentException ignored) {
            //非法Path，当做字符串解析
        } catch (IOException e) {
            // A path that names a readable-looking file but fails to read returns null; it is not
            // retried as JSON text.
            KJSutils.LOGGER.error("Failed to read the JSON file: {}.", json, e);
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                KJSutils.LOGGER.error("The JSON root is not an object: {}.", root);
                return null;
            }
            JsonObject object = root.getAsJsonObject();
            // The key must exist at the top level. The whole object is returned, not the value, so
            // every caller looks the key up again.
            if (!object.has(key)) {
                KJSutils.LOGGER.warn("The JSON does not contain key: {}.", key);
                return null;
            }
            return object;
        } catch (JsonParseException e) {
            KJSutils.LOGGER.error("Failed to parse JSON: {}.", json, e);
            return null;
        }
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static String getJsonStringValue(String json, String key) {
        JsonObject object = deJson(json, key);
        if (object != null) {
            // Numeric and boolean values come back as their text.
            return object.get(key).getAsString();
        }
        KJSutils.LOGGER.error("Failed to parse JSON Form String");
        return null;
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static Number getJsonNumberValue(String json, String key) {
        JsonObject object = deJson(json, key);
        if (object != null) {
            return object.get(key).getAsNumber();
        }
        KJSutils.LOGGER.error("Failed to parse JSON Form Number.");
        return null;
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static boolean getJsonBooleanValue(String json, String key) {
        JsonObject object = deJson(json, key);
        if (object != null) {
            // Because of this, a missing key or bad input is indistinguishable from a stored
            // false, except through the log.
            return object.get(key).getAsBoolean();
        }
        KJSutils.LOGGER.error("Failed to parse JSON Form Boolean.");
        return false;
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static double getJsonDoubleValue(String json, String key) {
        JsonObject object = deJson(json, key);
        if (object != null) {
            // As with the boolean getter, failure returns 0.0, which a caller cannot tell apart
            // from a stored zero.
            return object.get(key).getAsDouble();
        }
        KJSutils.LOGGER.error("Failed to parse JSON Form Double.");
        return 0.0;
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static String getJsonObjectValue(String json, String key) {
        JsonObject object = deJson(json, key);
        if (object != null) {
            // The nested object is re-serialized in compact form, so the source formatting is not
            // kept.
            return object.get(key).getAsJsonObject().toString();
        }
        KJSutils.LOGGER.error("Failed to parse JSON Form Object.");
        return null;
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static ArrayList<String> getJsonArrayStringValue(String json, String key) {
        JsonObject object = deJson(json, key);
        // An empty JSON array yields an empty list. null is returned only when the lookup itself
        // fails.
        ArrayList<String> array = new ArrayList<>();
        if (object != null) {
            for (JsonElement d : object.get(key).getAsJsonArray()) {
                array.add(d.getAsString());
            }
            return array;
        }
        KJSutils.LOGGER.error("Failed to parse JSON Form Array<String>.");
        return null;
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static ArrayList<Number> getJsonArrayNumberValue(String json, String key) {
        JsonObject object = deJson(json, key);
        ArrayList<Number> array = new ArrayList<>();
        if (object != null) {
            for (JsonElement d : object.get(key).getAsJsonArray()) {
                array.add(d.getAsNumber());
            }
            return array;
        }
        KJSutils.LOGGER.error("Failed to parse JSON Form Array<Number>.");
        return null;
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static ArrayList<Double> getJsonArrayDoubleValue(String json, String key) {
        JsonObject object = deJson(json, key);
        ArrayList<Double> array = new ArrayList<>();
        if (object != null) {
            for (JsonElement d : object.get(key).getAsJsonArray()) {
                array.add(d.getAsDouble());
            }
            return array;
        }
        KJSutils.LOGGER.error("Failed to parse JSON Form Array<Double>.");
        return null;
    }
}
