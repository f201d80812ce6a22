/*
 * Clicks each link on DeveloperActivity in turn and checks that every click started an ACTION_VIEW
 * intent for its own address, then checks that close finishes the screen.
 */
package melletix.com.ipltrivia.qanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each link of the about screen opens its page, and close finishes the screen. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {

    @Test
    public void linksOpenTheirPagesAndCloseFinishes() {
        TestServer.clicksReady();
        DeveloperActivity activity = Robolectric.setupActivity(DeveloperActivity.class);
        // ids and addresses are parallel arrays: a click on ids[i] must open addresses[i], so both
        // must keep the same order and length.
        int[] ids = {R.id.textView5, R.id.twitter_button, R.id.google_button, R.id.facebook_button};
        String[] addresses = {"http://www.triviastudio.example", "https://twitter.com/triviastudio",
                "https://plus.google.com/100000000000000000000", "https://www.facebook.com/triviastudio"};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(addresses[i], started.getDataString());
        }
        activity.findViewById(R.id.close).performClick();
        // Runs main-looper tasks due within 20 ms, so a finish posted with a short delay still
        // happens before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(activity.isFinishing());
    }
}
