package melletix.com.ipltrivia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import phpserver.PhpServer;

/** Starts the server stand-in once on a free loopback port and points the app at it. */
public final class TestServer {
    private static PhpServer server;

    private TestServer() {
    }

    public static synchronized PhpServer start() throws IOException {
        clicksReady();
        if (server == null) {
            server = PhpServer.start(0);
            System.setProperty("ipltrivia.baseUrl", "http://127.0.0.1:" + server.port() + "/");
            // Retrofit picks its Android platform (answers delivered on the main looper, as on a
            // device) only on a Dalvik VM name, read once when its Platform class loads.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, TestServer.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        }
        return server;
    }

    /**
     * ButterKnife's click debounce is re-armed by a task on the main looper, which Robolectric drops between tests:
     * re-arm it, so that a test's first click is not swallowed after the previous test's last one.
     */
    public static void clicksReady() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
