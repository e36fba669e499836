/*
 * Tests Wrapper's file helpers on paths relative to the game directory: creating, writing,
 * appending and reading back, and throwing for paths that reach outside it or do not exist.
 */
package com.obvovik.kjsutils.kubejs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class WrapperFilesTest {
    @Test
    void createsWritesAppendsAndReadsBackInTheGameDirectory() throws Exception {
        String dir = "files-" + System.nanoTime();
        String file = dir + "/a.txt";
        Wrapper.createDirectory(dir);
        // Neither write nor append creates the file.
        Wrapper.writeFile(file, "x");
        Wrapper.appendFile(file, "x");
        assertFalse(Wrapper.existPath(file));

        Wrapper.createFile(file);
        assertTrue(Files.isRegularFile(Path.of(Wrapper.getGamePath(), dir, "a.txt")));
        assertTrue(Wrapper.isFile(file));
        assertTrue(Wrapper.isDirectory(dir));
        Wrapper.writeFile(file, "old");
        // With false as the third argument the existing text is expected to stay, as "old" is read
        // back next.
        Wrapper.writeFile(file, "new", false);
        assertEquals("old", Wrapper.readLine(file));
        Wrapper.appendFile(file, "b");
        Wrapper.appendFile(file, "c");
        // Each append is expected to add its text plus the platform line separator while writeFile
        // adds none, giving "old" "b" sep "c" sep, which readLines splits into "oldb" and "c".
        assertEquals("oldb" + System.lineSeparator() + "c" + System.lineSeparator(), Wrapper.readLine(file));
        assertEquals(List.of("oldb", "c"), Wrapper.readLines(file));
    }

    @Test
    void pathsOutsideTheGameDirectoryAndMissingPathsThrow() {
        // Parent steps, a backslash form, a climb through a subdirectory and an absolute path must
        // each throw IllegalArgumentException; the third argument names the failing case.
        for (String outside : List.of("../x", "..\\x", "a/../../x", "/tmp/x")) {
            assertThrows(IllegalArgumentException.class, () -> Wrapper.existPath(outside), outside);
        }
        assertThrows(NoSuchFileException.class, () -> Wrapper.isFile("missing"));
        assertThrows(NoSuchFileException.class, () -> Wrapper.isDirectory("missing"));
    }
}
