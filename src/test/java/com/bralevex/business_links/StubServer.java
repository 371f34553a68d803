/*
 * Launches stubs/Server.java in a second JVM through the Java source launcher, passing a keystore
 * path and a data file (the stub.data system property, else stubs/data.json), and helps tests wait
 * on Robolectric's paused main looper. start creates at most one process per JVM. It launches
 * nothing when something already accepts connections on local port 443. idleUntil can be used
 * without start.
 */
package com.bralevex.business_links;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** Starts stubs/Server.java in its own JVM, once; it ends with this JVM. */
public final class StubServer {
    /**
     * Null until start launches the child. Later calls see it and return at once.
     */
    private static Process process;

    public static synchronized void start() throws Exception {
        if (process != null || listening()) {
            return;
        }
        // The child's error stream goes to this JVM's. Its output stays piped so the ready line
        // can be read below.
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Server.java",
                "target/stub-keystore.p12", System.getProperty("stub.data", "stubs/data.json"))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Kills the child when this JVM exits, so the ports are freed.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Blocks until the child prints its first line. If the child dies first, readLine gives
        // null and the message ends in "null".
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (!"stub server ready".equals(line)) {
            throw new IllegalStateException("stub server did not start: " + line);
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            // A refusal or the 500 ms timeout both count as not listening.
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the paused main looper until the condition holds (network results land on it). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested after each idle, so one already true returns after a single
        // pass. Otherwise it gives up after 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // The pause lets background threads post their results before the next idle.
            Thread.sleep(20);
        }
    }
}
