package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.time.Duration;

import melletix.com.ipltrivia.login.LoginActivity;
import melletix.com.ipltrivia.utils.UserPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Reaches the main screen as a returning guest does: a stored session makes LoginActivity forward to it. */
final class MainScreen {

    private MainScreen() {
    }

    static ActivityController<MainActivity> open() throws IOException {
        TestServer.start();
        new UserPrefs(RuntimeEnvironment.getApplication()).startSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** Taps a child of the bottom bar: 0 Home, 1 Topics, 2 the centre (Trivia), 3 Market, 4 News. */
    static void tap(MainActivity main, int child) {
        ((ViewGroup) main.findViewById(R.id.space)).getChildAt(child).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into a bitmap, as a device does (needs @GraphicsMode(NATIVE) to run images). */
    static Bitmap draw(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        return picture;
    }

    /** The shown page of the given class. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }
}
