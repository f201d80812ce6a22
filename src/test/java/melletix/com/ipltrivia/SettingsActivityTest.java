/*
 * Exercises SettingsActivity against the test server. Each test starts the server, signs a new
 * user in through the login API with an id made unique by `System.nanoTime`, stores the profile
 * and opens the screen. The tests cover the sound switch, profile edits and photo upload with
 * their progress view, a blank name, the feedback dialog's length check, sharing, signing out and
 * a guest's sign-in button. The `click` helper idles the main looper after a tap. Saves that go to
 * the server are tapped without it and followed by `waitFor`, because their replies arrive on
 * OkHttp threads.
 */
package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import melletix.com.ipltrivia.login.LoginActivity;
import melletix.com.ipltrivia.qanda.SettingsActivity;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 25-27: the settings screen the Trivia page's info button opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The assertions read the stored profile and settings through this UserPrefs.
     */
    private final UserPrefs prefs = new UserPrefs(app);

    @Before
    public void startServer() throws IOException {
        TestServer.start();
    }

    /** Signs a new user in on the server and stores it as the app does, then opens settings. */
    private SettingsActivity signedIn() throws IOException {
        Map<String, String> login = new HashMap<>();
        // The nano-time suffix makes each sign-in a new user, so edits from one test do not carry
        // over on the server, which stays running between tests.
        login.put("socialMediaId", "settings-" + System.nanoTime());
        login.put("name", "Player");
        prefs.saveUser(ApiServiceFactory.getApiCall(app).UserLoginApi(login).execute().body().getUser());
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String snackbar(Dialog dialog) {
        // The snackbar sits in the dialog's window, so its text is looked up in the dialog's decor
        // view rather than the activity's.
        return ((TextView) dialog.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileShownSoundSwitchedAndEditsSaved() throws IOException {
        SettingsActivity settings = signedIn();
        MainScreen.draw(settings);
        assertEquals("Player", ((EditText) settings.findViewById(R.id.name)).getText().toString());
        // Switching writes the sound setting to the stored preferences at once.
        click(settings, R.id.soundSwitch);
        assertFalse(prefs.isSoundEffect());

        // The name is entered with spaces around it; the stored "Night Owl" shows that saving
        // trims them.
        click(settings, R.id.edit);
        ((EditText) settings.findViewById(R.id.name)).setText(" Night Owl ");
        ((EditText) settings.findViewById(R.id.bio)).setText("Plays every evening");
        prefs.addToServerGems(3); // won in play, not yet sent: saving the profile must not store it twice
        int gems = prefs.getGems();
        // Tapped without idling, so the progress view can be seen visible before the server reply
        // hides it.
        settings.findViewById(R.id.save).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.first).getVisibility());
        TestServer.waitFor(() -> settings.findViewById(R.id.first).getVisibility() == View.GONE);
        // The balance, pending 3 included, is unchanged after the saved profile comes back from
        // the server.
        assertEquals(gems, (int) prefs.getGems());
        assertEquals("Night Owl", prefs.getUser().getName());
        assertEquals("Plays every evening", prefs.getUser().getBio());
    }

    @Test
    public void pickedPhotoIsUploaded() throws IOException {
        SettingsActivity settings = signedIn();
        // Storage read permission is granted up front, so the photo tap goes straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(settings, R.id.edit);
        click(settings, R.id.ivUserProfilePhoto);
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File photo = new File(app.getCacheDir(), "me.png");
        // A few bytes that begin with the PNG signature are enough for the upload; the stored
        // image name must end in .png.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // Hands the picked file back as the picker's OK result.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) settings.findViewById(R.id.bio)).setText("New photo");
        settings.findViewById(R.id.save).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.first).getVisibility());
        TestServer.waitFor(() -> prefs.getUser().getProfileImage().endsWith(".png"));
        assertEquals(View.GONE, settings.findViewById(R.id.first).getVisibility());
    }

    @Test
    public void aBlankNameIsNotSent() throws IOException {
        SettingsActivity settings = signedIn();
        click(settings, R.id.edit);
        ((EditText) settings.findViewById(R.id.name)).setText("   ");
        // A name of only spaces is rejected before any request: no progress view, the save button
        // hidden, and the stored name unchanged.
        click(settings, R.id.save);
        assertEquals(View.GONE, settings.findViewById(R.id.first).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.save).getVisibility());
        assertEquals("Player", prefs.getUser().getName());
    }

    @Test
    public void feedbackIsSent() throws IOException {
        SettingsActivity settings = signedIn();
        click(settings, R.id.app_feedback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.feedback)).setText("The daily quiz is great fun to play");
        // The text has 20 or more characters, so it is sent; the dialog closes on the server's
        // reply and the thanks snackbar stays in its window.
        dialog.findViewById(R.id.yes).performClick();
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals("Thank you for your feedback", snackbar(dialog));
    }

    @Test
    public void shortFeedbackWarnsAndNoClosesTheDialog() throws IOException {
        SettingsActivity settings = signedIn();
        click(settings, R.id.app_feedback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.feedback)).setText("Nice app");
        // "Nice app" is 8 characters, under the 20 minimum, so the dialog stays open with a
        // warning.
        dialog.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("feedback should have 20 characters and above", snackbar(dialog));
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareAndSignOut() throws IOException {
        SettingsActivity settings = signedIn();
        click(settings, R.id.app_share);
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with "id=" followed by the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        click(settings, R.id.app_logOut);
        // Confirming clears the session, opens login and finishes settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(prefs.isSessionActive());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aGuestsSignInOpensLogin() {
        // No user is signed in, so the sign-out button reads Sign in and opens login with no
        // confirm dialog.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        assertEquals(app.getString(R.string.signIn), ((TextView) settings.findViewById(R.id.app_logOut)).getText().toString());
        click(settings, R.id.app_logOut);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
