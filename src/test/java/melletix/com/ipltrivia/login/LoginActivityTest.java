/*
 * Robolectric tests of LoginActivity against TestServer, with the Google, Facebook and Twitter
 * sign-in results injected through their setTest methods before a button is clicked. Each sign-in
 * follows the same path: launch, click the button, return RESULT_OK with returnSignIn, then wait
 * for the app's asynchronous reaction. The server either asks for a username, which slides up the
 * username panel, or the activity finishes and awaitMain builds the MainActivity it started. setUp
 * starts the server and creates the UserPrefs that assertions read the saved user and session
 * from. Names registered in one test are reused within that test, which is how the taken-name case
 * is built.
 */
package melletix.com.ipltrivia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.User;

import java.time.Duration;

import io.realm.Realm;
import melletix.com.ipltrivia.MainActivity;
import melletix.com.ipltrivia.MyApplication;
import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.TestServer;
import melletix.com.ipltrivia.utils.UserPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1-7: app start and sign-in, from the launcher activity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Shared preferences of the application context; the test reads the same store that the
     * activity writes to.
     */
    private UserPrefs prefs;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        prefs = new UserPrefs(RuntimeEnvironment.getApplication());
    }

    private static LoginActivity launch(Intent intent) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Runs main-looper tasks due within one second of launch, so work the activity posts with
        // a short delay has happened before the test looks at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the tasks the click posted to the main looper before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the sign-in screen that the last click started its OK result. */
    private static void returnSignIn(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // Replies to the activity that the last click started for a result, with RESULT_OK and an
        // empty intent. If nothing was started for a result, getNextStartedActivityForResult gives
        // null and this line throws.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    }

    private static int iconRes(ImageView icon) {
        // Reads the drawable resource the image was created from, so the check-mark icons can be
        // compared by their R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Waits for the MainActivity that the app starts, and builds it as Android would. */
    private static void awaitMain(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // The app starts MainActivity asynchronously after the server answers, so the test waits
        // for finishing before it takes the next started intent. Building that intent as Android
        // would, then counting five pages in the ViewPager, shows the main screen really comes up.
        TestServer.waitFor(activity::isFinishing);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(5, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    /** Signs a new Google account in; the server asks for a username, so the panel slides up. */
    private static void registerWithGoogle(LoginActivity activity, String id) {
        // This account is what the Google sign-in result will carry once returnSignIn replies, so
        // it must be set before the click.
        GoogleSignInApi.setTestAccount(new GoogleSignInAccount(id, id + "@mail.example", "Player " + id, null));
        click(activity, R.id.google_button);
        returnSignIn(activity);
        TestServer.waitFor(() -> activity.findViewById(R.id.usernameLayout).getVisibility() == View.VISIBLE);
    }

    /** Types a username and waits for the answer of UsernameCheck.php; true when the FAB is enabled. */
    private static boolean typeUsername(LoginActivity activity, String name) {
        EditText input = activity.findViewById(R.id.usernameInput);
        input.setText(name);
        // Index 2 of getCompoundDrawables is the end-side icon. It stays null until the
        // UsernameCheck.php answer arrives, which makes it the signal to wait on.
        TestServer.waitFor(() -> input.getCompoundDrawables()[2] != null);
        int accent = ContextCompat.getColor(activity, R.color.colorAccent);
        FloatingActionButton fab = activity.findViewById(R.id.fab);
        // The FAB's tint is how the enabled state is read: the accent colour means the name was
        // accepted, and any other tint means it was not.
        return fab.getBackgroundTintList().getDefaultColor() == accent;
    }

    @Test
    public void appStartSetsUpLibrariesAndShowsSignIn() {
        LoginActivity activity = launch(new Intent());
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertTrue(Fresco.hasBeenInitialized());
        assertNotNull(Realm.getDefaultInstance());
        for (int id : new int[] {R.id.titleText, R.id.googleIcon, R.id.twitterIcon, R.id.facebookIcon, R.id.footerText}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.usernameLayout).getVisibility());
        // No started activity means that without a stored session, the sign-in screen stays put.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedSessionForwardsToMainUnlessSettingsAsksToSignIn() {
        // A stored session makes a plain launch forward straight to main.
        prefs.startSession();
        awaitMain(launch(new Intent()));
        // A guest's "Sign in" from Settings puts LOGGED_IN false: the sign-in screen stays.
        LoginActivity signIn = launch(new Intent().putExtra("LOGGED_IN", false));
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.googleIcon).getVisibility());
    }

    @Test
    public void closeContinuesAsGuest() {
        LoginActivity activity = launch(new Intent());
        click(activity, R.id.close);
        // Closing starts a session without any account before forwarding to main.
        assertTrue(prefs.isSessionActive());
        awaitMain(activity);
    }

    @Test
    public void googleSignInSavesUserAndAsksForUsername() {
        LoginActivity activity = launch(new Intent());
        registerWithGoogle(activity, "g-job3");
        assertEquals("Player g-job3", prefs.getUser().getName());
        assertEquals(R.drawable.google_check, iconRes(activity.findViewById(R.id.googleIcon)));
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Registered, please choose a username", snackbar.getText().toString());
    }

    @Test
    public void facebookSignInReachesLoginScript() throws Exception {
        LoginManager.setTestLoginResult(new LoginResult(new AccessToken("token", "app", "fb-job4")));
        LoginActivity activity = launch(new Intent());
        // A failed profile request answers no object: nothing is sent, and the user may try again.
        GraphRequest.setTestMe(null);
        click(activity, R.id.facebook_button);
        returnSignIn(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.isLoggedIn());

        GraphRequest.setTestMe(new JSONObject().put("id", "fb-job4").put("name", "Face Book"));
        click(activity, R.id.facebook_button);
        returnSignIn(activity);
        TestServer.waitFor(() -> activity.findViewById(R.id.usernameLayout).getVisibility() == View.VISIBLE);
        assertEquals("Face Book", prefs.getUser().getName());
        assertEquals(R.drawable.fb_check, iconRes(activity.findViewById(R.id.facebookIcon)));
    }

    @Test
    public void twitterSignInReachesLoginScript() {
        TwitterLoginButton.setTestSession(new TwitterSession(45L, "tweeter"));
        // The Twitter name "tweeter" comes from the session, and the user object adds an email and
        // an image address.
        TwitterApiClient.setTestUser(new User("t@mail.example", "http://img.example/p_normal.png"));
        LoginActivity activity = launch(new Intent());
        click(activity, R.id.twitter_button);
        returnSignIn(activity);
        TestServer.waitFor(() -> activity.findViewById(R.id.usernameLayout).getVisibility() == View.VISIBLE);
        assertEquals("tweeter", prefs.getUser().getName());
        assertEquals(R.drawable.twitter_check, iconRes(activity.findViewById(R.id.twitterIcon)));
    }

    @Test
    public void freeUsernameShowsTickAndEnablesFab() {
        LoginActivity activity = launch(new Intent());
        registerWithGoogle(activity, "g-job6");
        assertTrue(typeUsername(activity, "freshname6"));
        EditText input = activity.findViewById(R.id.usernameInput);
        assertEquals(R.drawable.tick_circle, shadowOf(input.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void savedUsernameOpensMainAndReturningUserSkipsPanel() {
        LoginActivity activity = launch(new Intent());
        registerWithGoogle(activity, "g-job7");
        assertTrue(typeUsername(activity, "keeper7"));
        click(activity, R.id.fab);
        awaitMain(activity);
        assertEquals("keeper7", prefs.getUser().getUsername());
        // Signing in again from Settings: the server knows the name, so the app goes straight to main.
        LoginActivity again = launch(new Intent().putExtra("LOGGED_IN", false));
        click(again, R.id.google_button);
        returnSignIn(again);
        awaitMain(again);
        assertEquals(View.INVISIBLE, again.findViewById(R.id.usernameLayout).getVisibility());
    }

    @Test
    public void takenUsernameShowsWarningAndFabDoesNothing() {
        LoginActivity first = launch(new Intent());
        registerWithGoogle(first, "g-owner");
        // The first account takes the name "takenname" and saves it through the FAB, so the server
        // knows the name before the second account tries it.
        assertTrue(typeUsername(first, "takenname"));
        click(first, R.id.fab);
        awaitMain(first);
        LoginActivity activity = launch(new Intent().putExtra("LOGGED_IN", false));
        registerWithGoogle(activity, "g-late");
        // "TakenName" differs from the saved name only in letter case, and the test expects it to
        // count as taken.
        assertFalse(typeUsername(activity, "TakenName"));
        EditText input = activity.findViewById(R.id.usernameInput);
        assertNotEquals(R.drawable.tick_circle, shadowOf(input.getCompoundDrawables()[2]).getCreatedFromResId());
        // A disabled FAB sends nothing: no progress dialog of UpdateUsername.php appears.
        Dialog shown = ShadowDialog.getLatestDialog();
        click(activity, R.id.fab);
        assertSame(shown, ShadowDialog.getLatestDialog());
    }
}
