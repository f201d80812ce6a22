/*
 * Launches the app the way the Android launcher would and saves an image of its first screen. The
 * package manager's launch intent names the launcher activity, which Robolectric builds and runs
 * through setup. The main looper is then advanced so that queued work and server replies can land.
 * After that, MainScreen.draw renders the window into a bitmap, which is written out as a PNG
 * file.
 */
package melletix.com.ipltrivia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the server stand-in, starts the launcher activity
 * through Robolectric as Android does, and saves a picture of its first screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // TestServer is started first so it is already answering when the activity begins.
        TestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName gives a Class<?>, so the cast to an Activity class cannot be checked;
        // hence the SuppressWarnings.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Two seconds of simulated time on the main looper let posted work run before the screen
        // is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Bitmap picture = MainScreen.draw(activity);
        // The screen.png system property can override the output path; target/screen.png is the
        // default.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen.png", "target/screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
