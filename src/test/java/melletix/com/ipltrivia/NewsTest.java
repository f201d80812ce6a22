/*
 * Tests the News page: its feed list, its bookmark list, the article screen, and how a bookmark
 * made on that screen returns to the page. Before each test, a new user logs in directly through
 * the API, MainActivity is opened on the News page, and the test waits for the feed's five items.
 * The feed is in quizRV and the bookmarks are in opinionRV. A row's icon counts as marked when its
 * tint is white. serverBookmarks asks TestServer for the user's saved list, so each check covers
 * both the screen and the server.
 */
package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import melletix.com.ipltrivia.model.NewsItem;
import melletix.com.ipltrivia.news.NewsDetailsActivity;
import melletix.com.ipltrivia.news.NewsFragment;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 19-20: the News page's lists and bookmarks, and the article screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The Robolectric application context, used by UserPrefs and the API calls.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private View page;

    /**
     * nanoTime in the social id gives every test a new user with no bookmarks, so the bookmark
     * list starts empty.
     */
    @Before
    public void signInAndOpenNews() throws IOException {
        TestServer.start();
        Map<String, String> login = new HashMap<>();
        login.put("socialMediaId", "news-" + System.nanoTime());
        login.put("name", "Reader");
        // Logs in synchronously through execute() and stores the returned user, so the page's
        // requests carry its id.
        new UserPrefs(app).saveUser(ApiServiceFactory.getApiCall(app).UserLoginApi(login).execute().body().getUser());
        main = MainScreen.open().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(4);
        // Page 4 is News; idling lets its fragment attach before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // page stays null if no NewsFragment is attached yet, and the wait below would then fail.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof NewsFragment)
                page = f.getView();
        TestServer.waitFor(() -> list(R.id.quizRV).getAdapter().getItemCount() == 5);
    }

    private RecyclerView list(int id) {
        return page.findViewById(id);
    }

    private View row(int listId, int position) {
        RecyclerView rv = list(listId);
        // Measuring at 1080 wide and up to 20000 high, then laying out at that height, gives all
        // five rows view holders. Without it, rows outside the visible area have none and the
        // lookup returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean iconMarked(View row) {
        FloatingActionButton icon = row.findViewById(R.id.fBookmark);
        // Only a white background tint counts as marked; any other colour counts as not
        // bookmarked.
        return icon.getBackgroundTintList().getDefaultColor() == Color.WHITE;
    }

    /** The bookmarks the server holds for the signed-in user. */
    private int serverBookmarks() {
        // The id comes from UserPrefs, so this reads the same account the page uses.
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + new UserPrefs(app).getId());
        try {
            // The feed response's opinion list holds the user's bookmarks; an IOException fails
            // the test as an AssertionError.
            return ApiServiceFactory.getApiCall(app).NewsFeed(map).execute().body().getOpinionList().size();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void rowBookmarkUpdatesBothListsAndTabsSwitch() {
        // A new user starts with no bookmarks.
        assertEquals(0, list(R.id.opinionRV).getAdapter().getItemCount());
        // Bookmarking a feed row must add the item to the bookmark list, turn the row's icon white
        // and save the bookmark on the server.
        row(R.id.quizRV, 0).findViewById(R.id.fBookmark).performClick();
        TestServer.waitFor(() -> list(R.id.opinionRV).getAdapter().getItemCount() == 1);
        assertTrue(iconMarked(row(R.id.quizRV, 0)));
        assertEquals(1, serverBookmarks());

        page.findViewById(R.id.rightButton).performClick();
        assertEquals(View.VISIBLE, list(R.id.opinionRV).getVisibility());
        assertEquals(View.GONE, list(R.id.quizRV).getVisibility());

        // Removing the bookmark from the bookmark list's row must also clear the mark on the
        // matching feed row and on the server.
        row(R.id.opinionRV, 0).findViewById(R.id.fBookmark).performClick();
        TestServer.waitFor(() -> list(R.id.opinionRV).getAdapter().getItemCount() == 0);
        assertFalse(iconMarked(row(R.id.quizRV, 0)));
        assertEquals(0, serverBookmarks());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void articleBookmarkIsHandedBackToTheNewsPage() {
        // Tapping a feed row starts NewsDetailsActivity for a result with
        // MainActivity.newsRequestCode, and carries the item as the "news_feed_intent" parcelable.
        row(R.id.quizRV, 1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.newsRequestCode, started.requestCode);
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, started.intent).setup().get();
        NewsItem item = started.intent.getParcelableExtra("news_feed_intent");
        assertEquals(item.getTitle(), ((TextView) details.findViewById(R.id.tHeadline)).getText().toString());
        assertEquals(item.getDetail(), ((TextView) details.findViewById(R.id.details)).getText().toString());
        MainScreen.draw(details);

        details.findViewById(R.id.fBookmark).performClick();
        TestServer.waitFor(() -> serverBookmarks() == 1);
        // Going back after a bookmark sets RESULT_OK. receiveResult then hands that result to
        // MainActivity's onActivityResult.
        details.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // After the result, the page's bookmark list and the feed row's icon both show the
        // article's bookmark.
        assertEquals(1, list(R.id.opinionRV).getAdapter().getItemCount());
        assertTrue(iconMarked(row(R.id.quizRV, 1)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBookmarkTheServerRefusesIsNotShownNorHandedBack() {
        new UserPrefs(app).clear(); // signed out: a guest's bookmark is refused
        row(R.id.quizRV, 1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, started.intent).setup().get();
        FloatingActionButton icon = details.findViewById(R.id.fBookmark);
        icon.performClick();
        // The icon turns white on the tap itself and changes back once the refusal arrives. Back
        // then reports RESULT_CANCELED, so nothing is handed back.
        assertEquals(Color.WHITE, icon.getBackgroundTintList().getDefaultColor());
        TestServer.waitFor(() -> icon.getBackgroundTintList().getDefaultColor() != Color.WHITE);
        MainScreen.draw(details);
        details.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(details).getResultCode());
    }

    @Test
    public void aFeedThatComesAfterTheAppWasClosedShowsNoDialog() throws IOException {
        ActivityController<MainActivity> other = MainScreen.open();
        NewsFragment news;
        RecyclerView feed;
        // The lock on the object returned by TestServer.start stays held while the News page is
        // shown, its progress dialog is checked, and the activity is paused, stopped and
        // destroyed.
        synchronized (TestServer.start()) { // the server answers once the app has been closed
            ((ViewPager) other.get().findViewById(R.id.viewPager)).setCurrentItem(4);
            news = MainScreen.page(other.get(), NewsFragment.class);
            feed = news.getView().findViewById(R.id.quizRV);
            assertTrue(news.progressDialog.isShowing());
            other.pause().stop().destroy();
        }
        // The late reply still fills the list, and the dialog must not be left showing.
        TestServer.waitFor(() -> feed.getAdapter().getItemCount() == 5);
        assertFalse(news.progressDialog.isShowing());
    }

    @Test
    public void withoutNetworkTheRowIconStaysAsItWas() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device counts as offline, so the tap must change neither the
        // icon nor the bookmark list.
        shadowOf(cm).setActiveNetworkInfo(null);
        View row = row(R.id.quizRV, 0);
        row.findViewById(R.id.fBookmark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(iconMarked(row));
        assertEquals(0, list(R.id.opinionRV).getAdapter().getItemCount());
    }
}
