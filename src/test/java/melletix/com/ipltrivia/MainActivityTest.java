package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luseen.spacenavigation.SpaceNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: five pages, the Trivia page first, switched by the bar and by swiping; showing a page refreshes it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void barAndSwipesSwitchPagesAndShownPagesLoad() throws Exception {
        MainActivity main = MainScreen.open().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        SpaceNavigationView bar = main.findViewById(R.id.space);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // Bar children: Home, Topics, centre (Trivia), Market, News.
        bar.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        bar.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView topics = main.findViewById(R.id.topicRV);
        TestServer.waitFor(() -> topics.getAdapter().getItemCount() == 2);
        pager.setCurrentItem(4);
        assertTrue(bar.getChildAt(4).isSelected());
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(bar.getChildAt(2).isSelected());
    }
}
