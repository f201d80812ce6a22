package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luseen.spacenavigation.SpaceNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Five pages, the Trivia page first, switched by the bar and by swiping; showing a page refreshes it. Each
 * page is drawn as a device draws it, so its images are requested.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void barAndSwipesSwitchPagesAndShownPagesLoad() throws Exception {
        QuizActivityTest.signIn("viewer");
        MainActivity main = MainScreen.open().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        SpaceNavigationView bar = main.findViewById(R.id.space);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        MainScreen.draw(main);
        // Bar children: Home, Topics, centre (Trivia), Market, News.
        bar.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        drawLoaded(main);
        bar.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView topics = main.findViewById(R.id.topicRV);
        TestServer.waitFor(() -> topics.getAdapter().getItemCount() == 2);
        drawLoaded(main);
        bar.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        drawLoaded(main);
        pager.setCurrentItem(4);
        assertTrue(bar.getChildAt(4).isSelected());
        drawLoaded(main);
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(bar.getChildAt(2).isSelected());
        MainScreen.draw(main);
    }

    /** Lets the page scroll in and its answer arrive, then draws the screen. */
    private static void drawLoaded(MainActivity main) throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(20);
        }
        MainScreen.draw(main);
    }
}
