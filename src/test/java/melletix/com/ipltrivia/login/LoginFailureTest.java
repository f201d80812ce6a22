/*
 * Runs one sign-in while TestServer is down and checks how the app recovers. The server is started
 * and stopped at once, a Google account is injected, and its sign-in result is returned with
 * RESULT_OK. The test then waits for the error snackbar and checks that no user was saved and that
 * the activity stays open.
 */
package melletix.com.ipltrivia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import java.time.Duration;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.TestServer;
import melletix.com.ipltrivia.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A failed sign-in (in a JVM of its own, as the server is stopped): the error snackbar, and no user saved. */
@RunWith(RobolectricTestRunner.class)
public class LoginFailureTest {

    @Test
    public void unreachableServerShowsTheErrorSnackbar() throws Exception {
        // Once start() has run, stop() leaves the server unreachable before the activity is built,
        // so the Login.php call after sign-in fails.
        TestServer.start().stop();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GoogleSignInApi.setTestAccount(new GoogleSignInAccount("g-down", "down@mail.example", "Player down", null));
        activity.findViewById(R.id.google_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());

        // The failure is reported asynchronously, so the test polls until the snackbar's text view
        // exists before reading it.
        TestServer.waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        // The expected text must match the app's message character for character.
        assertEquals("Sorry for inconvenience, server is dwon right now, please try again after a while",
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertFalse(new UserPrefs(activity).isLoggedIn());
        // An activity that is not finishing is still on the sign-in screen, so the user can try
        // again.
        assertFalse(activity.isFinishing());
    }
}
