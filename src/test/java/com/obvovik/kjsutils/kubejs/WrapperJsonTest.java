/*
 * Tests Wrapper's JSON helpers, which take either JSON text or a file path, on every value kind of
 * one sample object. Missing keys and unparsable text give null, false or 0.0, and ModifyJsonValue
 * only replaces existing keys, writing the result back when given a file.
 */
package com.obvovik.kjsutils.kubejs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class WrapperJsonTest {
    private static final String JSON = "{\"s\":\"text\",\"n\":3,\"b\":true,\"d\":1.5,\"o\":{\"k\":1},"
            + "\"as\":[\"x\",\"y\"],\"an\":[1,2],\"ad\":[0.5,2]}";

    @Test
    void readsEachKindFromTextAndFromAFile() throws Exception {
        String file = "read-" + System.nanoTime() + ".json";
        Files.writeString(Path.of(file), JSON);
        // Running the same assertions on the text and on the file name shows both inputs are
        // accepted and read alike.
        for (String json : List.of(JSON, file)) {
            assertEquals("text", Wrapper.getJsonStringValue(json, "s"));
            assertEquals(3, Wrapper.getJsonNumberValue(json, "n").intValue());
            assertTrue(Wrapper.getJsonBooleanValue(json, "b"));
            assertEquals(1.5, Wrapper.getJsonDoubleValue(json, "d"));
            assertEquals("{\"k\":1}", Wrapper.getJsonObjectValue(json, "o"));
            assertEquals(List.of("x", "y"), Wrapper.getJsonArrayStringValue(json, "as"));
            // Numbers are compared through intValue because the test does not rely on the concrete
            // Number type returned.
            assertEquals(List.of(1, 2), Wrapper.getJsonArrayNumberValue(json, "an").stream().map(Number::intValue).toList());
            assertEquals(List.of(0.5, 2.0), Wrapper.getJsonArrayDoubleValue(json, "ad"));
        }
        // JSON text whose path form would leave the game directory is still read as text.
        assertEquals("a/../../..", Wrapper.getJsonStringValue("{\"p\":\"a/../../..\"}", "p"));
    }

    @Test
    void aMissingKeyOrBadJsonGivesNullFalseOrZero() {
        assertNull(Wrapper.getJsonStringValue(JSON, "missing"));
        assertNull(Wrapper.getJsonNumberValue(JSON, "missing"));
        assertFalse(Wrapper.getJsonBooleanValue(JSON, "missing"));
        assertEquals(0.0, Wrapper.getJsonDoubleValue(JSON, "missing"));
        assertNull(Wrapper.getJsonObjectValue(JSON, "missing"));
        assertNull(Wrapper.getJsonArrayStringValue(JSON, "missing"));
        assertNull(Wrapper.getJsonArrayNumberValue(JSON, "missing"));
        assertNull(Wrapper.getJsonArrayDoubleValue(JSON, "missing"));
        // "[1]" parses but is not an object, "{" is unterminated and " " holds no JSON; each is
        // expected to give null rather than throw.
        assertNull(Wrapper.getJsonStringValue("[1]", "s"));
        assertNull(Wrapper.getJsonStringValue("{", "s"));
        assertNull(Wrapper.getJsonStringValue(" ", "s"));
    }

    @Test
    void modifyReplacesAnExistingKeyAndWritesItBackToTheFile() throws Exception {
        Path file = Path.of("modify-" + System.nanoTime() + ".json");
        Files.writeString(file, "{\"a\":1,\"b\":\"x\"}");
        String pretty = Wrapper.ModifyJsonValue(file.toString(), "a", 2, true);
        // With true the result is pretty printed with two-space indentation, one member per line,
        // and the same text is written to the file.
        assertEquals("{\n  \"a\": 2,\n  \"b\": \"x\"\n}", pretty);
        assertEquals(pretty, Files.readString(file));
        // Without the flag the result is compact, and the file is rewritten in that form.
        assertEquals("{\"a\":2,\"b\":\"y\"}", Wrapper.ModifyJsonValue(file.toString(), "b", "y"));
        assertEquals("{\"a\":2,\"b\":\"y\"}", Files.readString(file));

        // An absent key is never added, and the file stays as it was.
        assertNull(Wrapper.ModifyJsonValue(file.toString(), "c", 3));
        assertEquals("{\"a\":2,\"b\":\"y\"}", Files.readString(file));
        // A Gson JsonElement is inserted as a structure, so the array appears unquoted.
        assertEquals("{\"a\":[1]}", Wrapper.ModifyJsonValue("{\"a\":0}", "a", JsonParser.parseString("[1]")));
        // A string value shaped like a path leaving the game directory does not stop the text from
        // being treated as JSON.
        assertEquals("{\"a\":1,\"p\":\"a/../../..\"}", Wrapper.ModifyJsonValue("{\"a\":0,\"p\":\"a/../../..\"}", "a", 1));
    }
}
