/*
 * Tests Wrapper.Download against a local HttpServer on loopback: one path echoes the X-Token
 * request header, another answers 404. A success must put the body in the target with no temp file
 * left, and a failure must keep the target's old text.
 */
package com.obvovik.kjsutils.kubejs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WrapperDownloadTest {
    private static HttpServer server;
    /**
     * The nanoTime suffix gives each run its own directory, so files from earlier runs cannot meet
     * these assertions.
     */
    private static final String DIR = "downloads-" + System.nanoTime();

    @BeforeAll
    static void start() throws IOException {
        // Port 0 lets the system choose a free port, which url reads back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // With no X-Token header getFirst returns null, which string concatenation turns into
        // "body null".
        server.createContext("/file", ex -> reply(ex, 200, "body " + ex.getRequestHeaders().getFirst("X-Token")));
        server.createContext("/missing", ex -> reply(ex, 404, "error page"));
        server.start();
        Wrapper.createDirectory(DIR);
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    void theBodyLandsInTheTargetThroughATempFile() {
        assertTrue(Wrapper.Download(url("/file"), DIR + "/a.txt"));
        assertEquals("body null", Wrapper.readLine(DIR + "/a.txt"));
        assertFalse(Wrapper.existPath(DIR + "/a.txt.tmp"));

        // A longer temp file left from an earlier run is replaced, not partly overwritten.
        Wrapper.createFile(DIR + "/b.part");
        Wrapper.writeFile(DIR + "/b.part", "a longer leftover text");
        // Here the temp path is named, 5 and 1 follow, and then a header name and value; the
        // echoed "body secret" shows the header reached the server.
        assertTrue(Wrapper.Download(url("/file"), DIR + "/b.txt", DIR + "/b.part", 5, 1, "X-Token", "secret"));
        assertEquals("body secret", Wrapper.readLine(DIR + "/b.txt"));
        assertFalse(Wrapper.existPath(DIR + "/b.part"));
    }

    @Test
    void aFailedDownloadLeavesTheTargetUntouched() {
        String target = DIR + "/kept.txt";
        Wrapper.createFile(target);
        Wrapper.writeFile(target, "old");
        assertFalse(Wrapper.Download(url("/missing"), target));
        // Naming the target itself as the temp path is expected to fail and still leave "old" in
        // place.
        assertFalse(Wrapper.Download(url("/file"), target, target));
        assertEquals("old", Wrapper.readLine(target));
        assertFalse(Wrapper.existPath(target + ".tmp"));
    }
}
