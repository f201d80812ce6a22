/*
 * Robolectric tests of the signed-in Trivia page, each against TestServer, which setUp starts
 * before every test. signIn registers a user through Login.php and saves the profile in UserPrefs,
 * and it must run before MainActivity is built so the page has a profile to show. startMain then
 * blocks until the QandaFragment's topic list has rows, so later assertions see loaded data. The
 * tests check the page's text and its six-step tour, a profile reply that lands after the page's
 * views are gone, and the night-mode button that restarts MainActivity.
 */
package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

import melletix.com.ipltrivia.Guide.GuideView;
import melletix.com.ipltrivia.model.UserProfile;
import melletix.com.ipltrivia.qanda.QandaFragment;
import melletix.com.ipltrivia.qanda.SettingsActivity;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 14 and 15: the Trivia page of a signed-in user, its first-run tour, and the night button. */
@RunWith(RobolectricTestRunner.class)
public class TriviaPageTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        // The default night mode is static in AppCompatDelegate, so the night-button test would
        // leave MODE_NIGHT_YES behind for later tests in the same JVM without this reset.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Signs a new user in on the server (Login.php) and keeps the profile, as LoginActivity does. */
    static UserProfile signIn(String socialId) throws Exception {
        // The display name is "Asha " plus the id, so signIn("trivia1") yields "Asha trivia1", the
        // value the first test reads back from u_name.
        Map<String, String> fields = new HashMap<>();
        fields.put("socialMediaId", socialId);
        fields.put("socialMediaType", "google");
        fields.put("socialMediaHandle", socialId);
        fields.put("name", "Asha " + socialId);
        // execute() runs the call on the test thread; if the server gives no body, body() is null
        // and this line throws, failing the test at sign-in.
        UserProfile user = ApiServiceFactory.getApiCall(RuntimeEnvironment.getApplication())
                .UserLoginApi(fields).execute().body().getUser();
        // Saving the profile here stands in for what LoginActivity would do, so MainActivity
        // starts as a signed-in user.
        new UserPrefs(RuntimeEnvironment.getApplication()).saveUser(user);
        return user;
    }

    /** MainActivity as LoginActivity starts it, once its Trivia page has the profile. */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Waits for two things: the fragment's view must exist, and the RecyclerView must have
        // laid out at least one row, which only happens once the topics have arrived from the
        // server.
        TestServer.waitFor(() -> page(main).getView() != null
                && ((RecyclerView) page(main).getView().findViewById(R.id.topicsList)).getChildCount() > 0);
        return main;
    }

    static QandaFragment page(MainActivity main) {
        // Returns the first QandaFragment among the activity's fragments; with none found it
        // throws AssertionError, so a missing page fails the test with a clear message.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QandaFragment) {
                return (QandaFragment) f;
            }
        }
        throw new AssertionError("no Trivia page");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static GuideView tourStep(MainActivity main) {
        // Tour steps are GuideViews added straight to the window's decor view; the loop returns
        // the first one found, and null when no step is showing.
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) {
                return (GuideView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void triviaPageShowsProfileCountersTopicsAndTourOnce() throws Exception {
        signIn("trivia1");
        MainActivity main = startMain();
        View view = page(main).getView();
        assertEquals("Asha trivia1", text(view, R.id.u_name));
        assertEquals("@trivia1", text(view, R.id.u_username));
        // A freshly registered user is expected to start with 50 gems, 100 coins and 0 points.
        assertEquals("50", text(view, R.id.gemsValue));
        assertEquals("100", text(view, R.id.coinsValue));
        assertEquals("0", text(view, R.id.pointsValue));
        assertTrue(((RecyclerView) view.findViewById(R.id.topicsList)).getAdapter().getItemCount() >= 2);

        // Night mode, settings, free gem, free coin, points, first topic row: six steps, then none.
        for (int step = 0; step < 6; step++) {
            // Each dismiss brings up the next step, so six calls walk the whole tour;
            // tourStep(main) returning null afterwards, together with the saved flag, shows the
            // tour ends.
            tourStep(main).dismiss();
        }
        assertNull(tourStep(main));
        assertTrue(new UserPrefs(main).isTourIplTrivia());

        view.findViewById(R.id.info).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce end
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProfileThatComesAfterThePageWasLeftIsSavedWithoutItsViews() throws Exception {
        signIn("trivia3");
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        // Setting gems to 1 first means that reading 50 later can only come from the server's
        // reply.
        prefs.setGems(1);
        ActivityController<MainActivity> controller;
        // The block holds the lock of the object that start() returns, and per the note the server
        // answers only once the page has been left. Switching the ViewPager to item 4 drops the
        // fragment's view, and the assertNull confirms this before the lock is released.
        synchronized (TestServer.start()) { // the server answers once the page has been left
            controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
            QandaFragment trivia = page(controller.get());
            ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(4, false);
            assertNull(trivia.getView());
        }
        // The reply must still reach UserPrefs even though the fragment's views are gone.
        TestServer.waitFor(() -> prefs.getGems() == 50);
        controller.pause().stop().destroy();
    }

    @Test
    public void nightButtonFlipsTheModeAndRestartsMain() throws Exception {
        signIn("trivia2");
        MainActivity main = startMain();
        page(main).getView().findViewById(R.id.night_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click sets the global mode, finishes this activity and starts MainActivity again;
        // building the next started intent checks that the new activity's resources carry the
        // night bit of uiMode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity night = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                night.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}
