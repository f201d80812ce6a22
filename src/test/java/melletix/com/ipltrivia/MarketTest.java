/*
 * Tests the Market's gem and coin rewards and how the amounts kept in UserPrefs reach TestServer.
 * Each test signs a user in through TriviaPageTest and starts MainActivity. It then acts either on
 * the Trivia page or on the Market page's offer lists, which sit inside the rows of an outer
 * RecyclerView. Wallet values are read from UserPrefs, from the shown gem count, and from the
 * server by signing the same user in again. Pending amounts must be cleared once they are sent,
 * without losing any added in the meantime.
 */
package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.time.Duration;

import melletix.com.ipltrivia.market.MarketFragment;
import melletix.com.ipltrivia.retrofit.UserDataApi;
import melletix.com.ipltrivia.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 16-18: free gems by a rewarded ad, the Market's paid offers, and the sync of pending amounts. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    /**
     * Every test needs TestServer running before its user signs in.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** The Market page of a started MainActivity, with its offer rows laid out. */
    private static RecyclerView offersOf(MainActivity main, int category) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Page 3 is the Market. The inner list is polled until it exists and has laid out its two
        // offers, since the page loads and binds after the switch.
        TestServer.waitFor(() -> offerList(main, category) != null && offerList(main, category).getChildCount() == 2);
        return offerList(main, category);
    }

    /**
     * Takes the first MarketFragment that has a view, picks the outer list's child at the category
     * index and returns that child's inner offer list. Returns null while the fragment or the row
     * is not there yet.
     */
    private static RecyclerView offerList(MainActivity main, int category) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketFragment && f.getView() != null) {
                View row = ((RecyclerView) f.getView().findViewById(R.id.topicRV)).getChildAt(category);
                return row == null ? null : row.findViewById(R.id.recyclerview2);
            }
        }
        return null;
    }

    @Test
    public void freeGemButtonCreditsTheRewardOnce() throws Exception {
        // Each test signs in under its own user name, so the wallets stay apart.
        TriviaPageTest.signIn("market1");
        MainActivity main = TriviaPageTest.startMain();
        UserPrefs wallet = new UserPrefs(main);
        // The wait ends once the gem total leaves 55; it must then land on 65, which means the
        // 10-gem reward was credited once.
        wallet.addToServerGems(5);

        page(main).findViewById(R.id.freeGem).performClick();
        TestServer.waitFor(() -> wallet.getGems() != 55);

        assertEquals(65, (int) wallet.getGems());
        assertEquals("65", TriviaPageTest.text(page(main), R.id.gemsValue));
        assertEquals("You earned 10 gems",
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void paidOfferIsConsumedCreditedAndSynced() throws Exception {
        TriviaPageTest.signIn("market2");
        MainActivity main = TriviaPageTest.startMain();
        UserPrefs wallet = new UserPrefs(main);
        // The purchase set here, a gems_100 purchase with its own token, is the one the billing
        // flow reports.
        BillingClient.setTestPurchase(new Purchase("{\"productId\":\"gems_100\",\"purchaseToken\":\"t-market2\"}", "sig"));

        // Child 1 of category 0 is the paid gem offer. Reaching 150 gems with nothing pending
        // means the purchase was credited and the sync has finished.
        offersOf(main, 0).getChildAt(1).performClick();
        TestServer.waitFor(() -> wallet.getGems() == 150 && wallet.getToServerGems() == 0);

        assertEquals("150", TriviaPageTest.text(page(main), R.id.gemsValue));
        // After the purchase the pager is back on page 2, the Trivia page.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        // Signing in again reads the gems stored on the server, so 150 here shows the sync reached
        // it.
        assertEquals(150, (int) TriviaPageTest.signIn("market2").getGems());
    }

    @Test
    public void unpaidPurchaseCreditsNothing() throws Exception {
        TriviaPageTest.signIn("market3");
        MainActivity main = TriviaPageTest.startMain();
        UserPrefs wallet = new UserPrefs(main);

        // The free offer's row, shown again for the paid offer, drops the free offer's coin icon.
        RecyclerView.ViewHolder row = offersOf(main, 1).findViewHolderForAdapterPosition(0);
        // Position 0 has a compound drawable at index 2, the end side. Binding the same holder for
        // position 1 must clear it, so the icon does not carry over to the paid row.
        TextView price = row.itemView.findViewById(R.id.value);
        assertNotNull(price.getCompoundDrawables()[2]);
        offersOf(main, 1).getAdapter().onBindViewHolder(row, 1);
        assertNull(price.getCompoundDrawables()[2]);

        // No purchase is set in this test, so coins stay at 100 and nothing becomes pending,
        // either locally or on the server.
        offersOf(main, 1).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(100, (int) wallet.getCoins());
        assertEquals(0, (int) wallet.getToServerCoins());
        assertEquals(100, (int) TriviaPageTest.signIn("market3").getCoins());
    }

    @Test
    public void pendingAmountsAreSyncedAtStartAndThenCleared() throws Exception {
        TriviaPageTest.signIn("market4");
        UserPrefs wallet = new UserPrefs(org.robolectric.RuntimeEnvironment.getApplication());
        // The pending 7 points and 3 coins must be sent while MainActivity starts, giving 7 points
        // and 103 coins.
        wallet.addToServerPoints(7);
        wallet.addToServerCoins(3);

        MainActivity main = TriviaPageTest.startMain();
        TestServer.waitFor(() -> wallet.getToServerPoints() == 0 && wallet.getToServerCoins() == 0);

        assertEquals(7, (int) wallet.getPoints());
        assertEquals(103, (int) wallet.getCoins());
        assertEquals(7, (int) TriviaPageTest.signIn("market4").getPoints());

        // Points won while a sync is on its way stay pending for the next one.
        wallet.addToServerPoints(4);
        // 4 points are pending when this sync starts, and 2 more are added after it starts. Only
        // the 4 are cleared, so 2 stay pending: 7+4+2=13 locally and 7+4=11 on the server.
        UserDataApi.updateGemsCoinsPoints(main);
        wallet.addToServerPoints(2);
        TestServer.waitFor(() -> wallet.getToServerPoints() == 2);
        assertEquals(13, (int) wallet.getPoints());
        assertEquals(11, (int) TriviaPageTest.signIn("market4").getPoints());
    }

    private static View page(MainActivity main) {
        return TriviaPageTest.page(main).getView();
    }
}
