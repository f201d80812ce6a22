package melletix.com.ipltrivia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import phpserver.PhpServer;

/** Starts the server stand-in once on a free loopback port and points the app at it. */
public final class TestServer {
    private static PhpServer server;

    private TestServer() {
    }

    public static synchronized PhpServer start() throws IOException {
        if (server == null) {
            server = PhpServer.start(0);
            System.setProperty("ipltrivia.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Runs the main looper until the condition holds: the server's answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
