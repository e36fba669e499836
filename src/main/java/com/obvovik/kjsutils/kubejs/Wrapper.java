package com.obvovik.kjsutils.kubejs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.obvovik.kjsutils.KJSutils;
import com.obvovik.kjsutils.feature.GetData;
import com.obvovik.kjsutils.feature.Network;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Script-facing helpers. Every path goes through GetData.genPath, so a path outside the game
 * directory throws IllegalArgumentException into the script; the JSON helpers read such a string
 * as JSON text instead.
 */
public class Wrapper {
    /**
     * Get the .minecraft directory path.
     *
     * @return the .minecraft absolute path
     */
    public static String getGamePath() {
        return GetData.getMinecraftDirPath().toString();
    }

    /**
     * Check the path is exist or not.
     *
     * @param path the file path
     * @return the path is exist or not
     */
    public static boolean existPath(String path) {
        // Missing paths give false, but paths outside the game directory throw.
        path = GetData.genPath(path);
        return Files.exists(Path.of(path));
    }

    /**
     * To determine whether it is a file.
     * <p>If the path does not exist,
     * it will throw a NoSuchFileException.
     *
     * @param path the file path
     * @return the path is a file or not.
     */
    public static boolean isFile(String path) throws NoSuchFileException {
        // Existence is checked first so that a missing path throws instead of quietly returning
        // false.
        path = GetData.genPath(path);
        if (!Files.exists(Path.of(path))) {
            throw new NoSuchFileException(path);
        }
        return Files.isRegularFile(Path.of(path));
    }

    /**
     * To determine whether it is a directory.
     * <p>If the path does not exist,
     * it will throw a NoSuchFileException.
     *
     * @param path the file path
     * @return the path is a directory or not.
     */
    public static boolean isDirectory(String path) throws NoSuchFileException {
        path = GetData.genPath(path);
        if (!Files.exists(Path.of(path))) {
            throw new NoSuchFileException(path);
        }
        return Files.isDirectory(Path.of(path));
    }

    /**
     * To create a file.
     * <p>Except that the file cannot be created.
     * This function will not be executed.
     *
     * @param path the file path
     */
    public static void createFile(String path) {
        path = GetData.genPath(path);
        try {
            // Parent directories must already exist. If the file appears between the check and the
            // create, Files.createFile throws, and the catch only logs it.
            if (!Files.exists(Path.of(path))) {
                Files.createFile(Path.of(path));
            } else {
                KJSutils.LOGGER.error("The file already exists: {}", path);
            }
        } catch (IOException e) {
            KJSutils.LOGGER.error("Failed to create the file: {}", path, e);
        }
    }

    /**
     * To create a directory.
     * <p>Except that the directory cannot be created.
     * This function will not be executed.
     *
     * @param path the directory path
     */
    public static void createDirectory(String path) {
        path = GetData.genPath(path);
        try {
            if (!Files.exists(Path.of(path))) {
                // Only the last path element is created, so a missing parent is logged as a
                // failure.
                Files.createDirectory(Path.of(path));
            } else {
                KJSutils.LOGGER.error("The directory already exists: {}", path);
            }
        } catch (IOException e) {
            KJSutils.LOGGER.error("Failed to create the directory: {}", path, e);
        }
    }

    /**
     * To write a text to a txt file.
     *
     * @param path     the file path
     * @param text     the String
     * @param override the override permission
     */
    public static void writeFile(String path, String text, boolean override) {
        path = GetData.genPath(path);
        try {
            // writeFile never creates a file; createFile has to run first.
            if (!Files.exists(Path.of(path))) {
                KJSutils.LOGGER.error("The file does not exist: {}", path);
                return;
            }
            if (!Files.isRegularFile(Path.of(path))) {
                KJSutils.LOGGER.error("The file type is not supported: {}", path);
                return;
            }
            // Files.writeString truncates and replaces the whole content, encoded as UTF-8. With
            // override false, nothing is written and only an error is logged.
            if (override) {
                Files.writeString(Path.of(path), text);
            } else {
                KJSutils.LOGGER.error("The configuration does not allow overwriting: {}", path);
            }
        } catch (IOException e) {
            KJSutils.LOGGER.error("Failed to write to the file {}", path, e);
        }
    }

    /**
     * To write a text to a txt file.
     *
     * @param path the file path
     * @param text the String
     */
    public static void writeFile(String path, String text) {
        // The two-argument form always overwrites.
        writeFile(path, text, true);
    }

    /**
     * To append a text to a txt file.
     *
     * @param path the file path
     * @param text the String
     */
    public static void appendFile(String path, String text) {
        path = GetData.genPath(path);
        try {
            if (!Files.exists(Path.of(path))) {
                KJSutils.LOGGER.error("The file does not exist: {}", path);
                return;
            }
            if (!Files.isRegularFile(Path.of(path))) {
                KJSutils.LOGGER.error("The file type is not supported: {}", path);
            } else {
                // A platform line separator follows every appended text. For example, appending
                // "a" then "b" gives "a\nb\n" on Unix-like systems. The file is never created
                // here.
                Files.writeString(Path.of(path), text + System.lineSeparator(), StandardOpenOption.APPEND);
            }
        } catch (IOException e) {
            KJSutils.LOGGER.error("Failed to write to the file: {}", path, e);
        }
    }

    /**
     * Read a file and return it as a String.
     * <p>Only supports TXT files.
     *
     * @param path the file path
     * @return the file content
     */
    public static String readLine(String path) {
        return GetData.readLine(path);
    }

    /**
     * Read a file and return it as a List.
     * <p>Only supports TXT files.
     *
     * @param path the file path
     * @return the file content
     */
    public static List<String> readLines(String path) {
        return GetData.readLines(path);
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static String getJsonStringValue(String json, String key) {
        return GetData.getJsonStringValue(json, key);
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static Number getJsonNumberValue(String json, String key) {
        return GetData.getJsonNumberValue(json, key);
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static boolean getJsonBooleanValue(String json, String key) {
        return GetData.getJsonBooleanValue(json, key);
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static double getJsonDoubleValue(String json, String key) {
        return GetData.getJsonDoubleValue(json, key);
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static String getJsonObjectValue(String json, String key) {
        return GetData.getJsonObjectValue(json, key);
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static ArrayList<String> getJsonArrayStringValue(String json, String key) {
        return GetData.getJsonArrayStringValue(json, key);
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static ArrayList<Number> getJsonArrayNumberValue(String json, String key) {
        return GetData.getJsonArrayNumberValue(json, key);
    }

    /**
     * Deserialize a String or a file and get the value with the key.
     *
     * @param json the JSON string or Path
     * @param key  the value key
     * @return the JSON value
     */
    public static ArrayList<Double> getJsonArrayDoubleValue(String json, String key) {
        return GetData.getJsonArrayDoubleValue(json, key);
    }

    /**
     * @param json the json string or Path
     * @param key the value key
     * @param value the value
     * @param format to format it (skip when json is a file and format is false)
     * @return the new json (if json is a path, skip it return)
     */
    public static String ModifyJsonValue(String json, String key, Object value, boolean format) {
        Gson gson = new Gson();
        Gson prettyGson = new GsonBuilder()
                .setPrettyPrinting()
                .create();
        // deJson returns null unless the key already exists, so this method only replaces existing
        // top-level keys and never adds new ones.
        JsonObject object = GetData.deJson(json, key);
        try {
            // JsonElement values are used as they are. Anything else is converted by Gson, e.g. 5
            // becomes 5, "x" becomes "x", and null becomes JSON null.
            JsonElement jsonValue = (value instanceof JsonElement element)
                    ? element
                    : gson.toJsonTree(value);

            // A failed lookup returns null only after the value has already been converted.
            if (object == null) return null;
            object.add(key, jsonValue);

            String result;
            // The format flag applies both to the returned string and to the content written back
            // to a file.
            if (format) {
                result = prettyGson.toJson(object);
            } else {
                result = object.toString();
            }

            // When json names an existing path, the result replaces that file's content. writeFile
            // writes only regular files and logs anything else.
            try {
                if (existPath(json)){
                    writeFile(json, result);
                }
            } catch (IllegalArgumentException ignored) {
                // JSON text that is no valid path under the game directory is not written anywhere.
            }
            // The result is returned in both cases, whether or not it was written to a file.
            return result;

        } catch (JsonParseException e) {
            KJSutils.LOGGER.error("Failed to modify JSON: {}.", json, e);
            return null;
        }
    }

    /**
     * @param json the json string or Path
     * @param key the value key
     * @param value the value
     * @return the new json (if json is a path, skip it return)
     */
    public static String ModifyJsonValue(String json, String key, Object value) {
        // The three-argument form always produces compact output.
        return ModifyJsonValue(json, key, value,false);
    }

    /**
     * To download a file.
     *
     * @param url  the download url
     * @param path the path
     * @return the result of the download (success or not)
     */
    public static Boolean Download(String url, String path) {
        // The primitive result is boxed to Boolean for scripts.
        return Network.Download(url,path);
    }

    /**
     * To download a file.
     *
     * @param url     the download url
     * @param path    the path
     * @param tempPath the temp file path (if it is a null, create a same path file to use)
     * @return the result of the download (success or not)
     */
    public static Boolean Download(String url, String path,String tempPath) {
        return Network.Download(url,path,tempPath);
    }

    /**
     * To download a file.
     *
     * @param url     the download url
     * @param path    the path (not how to set tempPath)
     * @param tempPath the temp file path (if it is a null, create a same path file to use)
     * @param timeout the connect timeout in seconds
     * @param downloadTimeout the downloading timeout in minutes
     * @param headerName the first header name (optional select)
     * @param headerValue the second header value (optional select)
     * @return the result of the download (success or not)
     */
    public static Boolean Download(String url, String path, String tempPath, int timeout, int downloadTimeout, String headerName, String headerValue) {
        return Network.Download(url, path, tempPath, timeout, downloadTimeout, headerName, headerValue);
    }

}
