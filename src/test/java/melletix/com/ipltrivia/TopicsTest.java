/*
 * Drives the Topics page of MainActivity, the see-all TopicAllActivity and the topic dialog
 * against the test server. Helpers switch to the Topics tab and wait for its two category rows,
 * scroll a RecyclerView so a position has a view holder, reach the horizontal card list inside a
 * row and open a card's dialog. Followed, ongoing and completed topics live in UserPrefs as ids
 * joined by a comma and a space; the tests seed and read those lists. The see-all screen's result
 * is passed back to the main activity by hand with `receiveResult`, and the tests check which quiz
 * each dialog button starts.
 */
package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import melletix.com.ipltrivia.Guide.GuideView;
import melletix.com.ipltrivia.adapter.TopicMainAdapter;
import melletix.com.ipltrivia.model.Category;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.qanda.QandaFragment;
import melletix.com.ipltrivia.topics.TopicAllActivity;
import melletix.com.ipltrivia.topics.TopicsFragment;
import melletix.com.ipltrivia.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 11-13: the Topics page, the see-all screen and the topic dialog. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    private final UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());

    private static RecyclerView topicsPage(MainActivity main) {
        // Tab 1 is Topics; its rows load from the server, so the list is polled until both
        // categories are in.
        MainScreen.tap(main, 1);
        RecyclerView rows = MainScreen.page(main, TopicsFragment.class).getView().findViewById(R.id.topicRV);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        return rows;
    }

    private static View item(RecyclerView list, int position) {
        // Idles before and after the scroll so pending adapter changes apply and the target row is
        // bound; without that the holder lookup can come back empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView cards(RecyclerView rows, int position) {
        return item(rows, position).findViewById(R.id.recyclerview2);
    }

    private static Dialog dialogOf(RecyclerView cards, int position) {
        item(cards, position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static List<Category> triviaRows(MainActivity main) {
        View list = MainScreen.page(main, QandaFragment.class).getView().findViewById(R.id.topicsList);
        // The Trivia page's category list, which the follow tests inspect.
        return ((TopicMainAdapter) ((RecyclerView) list).getAdapter()).getItems();
    }

    private boolean followed(String id) {
        return Arrays.asList(prefs.getFollowedTopic().split(", ")).contains(id);
    }

    @Test
    public void categoriesShowTopicCardsWithTheirMarkers() throws Exception {
        // Topic 1 is followed, 2 ongoing and 3 completed: on row 0's three cards only the first
        // shows the followed mark, and the second and third show the played mark.
        prefs.setFollowedTopic("1");
        prefs.setTopicsOngoing("2");
        prefs.setTopicsCompleted("3");
        RecyclerView rows = topicsPage(MainScreen.open().get());
        RecyclerView cards = cards(rows, 0);
        assertEquals(3, cards.getAdapter().getItemCount());
        int[] followedMark = {View.VISIBLE, View.INVISIBLE, View.INVISIBLE};
        int[] playedMark = {View.INVISIBLE, View.VISIBLE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            assertEquals(followedMark[i], item(cards, i).findViewById(R.id.followed).getVisibility());
            assertEquals(playedMark[i], item(cards, i).findViewById(R.id.fPlayed).getVisibility());
        }
        // Row 1 shows the first 5 of its 11 topics, pages in 5 more once laid out and the last one on a scroll.
        RecyclerView row = cards(rows, 1);
        TestServer.waitFor(() -> row.getAdapter().getItemCount() == 10);
        row.scrollBy(1000, 0);
        TestServer.waitFor(() -> row.getAdapter().getItemCount() == 11);
        List<Topic> topics = ((TopicMainAdapter) rows.getAdapter()).getItems().get(1).getTopics();
        for (int i = 0; i < 11; i++) {
            // Row 1's topics have ids 4 to 14 in order, i + 4 for i from 0 to 10.
            assertEquals(i + 4L, (long) topics.get(i).getId());
        }
    }

    @Test
    public void seeAllHandsFollowAndUnfollowBackToTheTriviaPage() throws Exception {
        MainActivity main = MainScreen.open().get();
        RecyclerView rows = topicsPage(main);
        RecyclerView row = cards(rows, 1);
        TestServer.waitFor(() -> row.getAdapter().getItemCount() == 10);
        // The see-all button sits in the row's own item view, found from the card list inside it.
        View add = rows.findContainingItemView(row).findViewById(R.id.add);
        for (boolean follow : new boolean[]{true, false}) {
            add.performClick();
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            // Request code 100 is the one the main activity uses for the see-all screen.
            assertEquals(100, started.requestCode);
            // Robolectric only records the start, so the see-all screen is built from the captured
            // intent.
            TopicAllActivity all = Robolectric.buildActivity(TopicAllActivity.class, started.intent).setup().get();
            RecyclerView cards = all.findViewById(R.id.topicRV);
            // The row's 10 topics come along; the list pages in the 11th itself.
            TestServer.waitFor(() -> cards.getAdapter().getItemCount() == 11);
            dialogOf(cards, 0).findViewById(R.id.followCard).performClick();
            all.onBackPressed();
            // Backing out after the follow tap returns result type 103, which the main activity
            // handles on `receiveResult`.
            assertEquals(103, shadowOf(all).getResultIntent().getIntExtra("INTENT_TYPE", 0));
            shadowOf(main).receiveResult(started.intent, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
            List<Category> trivia = triviaRows(main);
            // Following puts a first Trivia row with id -1 in place; unfollowing takes it away
            // again.
            assertEquals(follow, !trivia.isEmpty() && trivia.get(0).getId() == -1);
            assertEquals(follow, followed("4"));
            // The row can be bound afresh after the result, so the see-all button is looked up
            // again for the next round.
            add = item(rows, 1).findViewById(R.id.add);
        }
    }

    @Test
    public void topicDialogTourThenFollowPlayAndChallenge() throws Exception {
        MainActivity main = MainScreen.open().get();
        RecyclerView cards = cards(topicsPage(main), 0);
        Dialog dialog = dialogOf(cards, 0);
        ViewGroup decor = (ViewGroup) dialog.getWindow().getDecorView();
        // The dialog runs a three-tip tour; dismissing the last-added GuideView three times ends
        // it and sets the start-to-play tour flag.
        for (int step = 0; step < 3; step++) {
            ((GuideView) decor.getChildAt(decor.getChildCount() - 1)).dismiss();
        }
        assertFalse(decor.getChildAt(decor.getChildCount() - 1) instanceof GuideView);
        assertTrue(prefs.isTourStartToPlay());

        dialog.findViewById(R.id.followCard).performClick();
        // The follow goes to the server and the dialog closes on its reply, hence the wait.
        TestServer.waitFor(() -> !dialog.isShowing());
        assertTrue(followed("1"));
        assertEquals(View.VISIBLE, item(cards, 0).findViewById(R.id.followed).getVisibility());
        assertEquals(1L, (long) triviaRows(main).get(0).getTopics().get(0).getId());

        int[] buttons = {R.id.playCard, R.id.ChallengeCard};
        Class<?>[] quizzes = {QuizActivity.class, QuizChallengeActivity.class};
        for (int i = 0; i < 2; i++) {
            dialogOf(cards, 0).findViewById(buttons[i]).performClick();
            // 400 ms lets the dialog close and the posted start run before the started intent is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Intent quiz = shadowOf(main).getNextStartedActivity();
            assertEquals(quizzes[i].getName(), quiz.getComponent().getClassName());
            assertEquals(1L, (long) ((Topic) quiz.getParcelableExtra("QuizTopicIntent")).getId());
        }
    }

    @Test
    public void tooFewGemsForPlayStartTheQuizAfterARewardedAd() throws Exception {
        // With no gems and the tour already seen, Play offers a rewarded ad instead of starting
        // the quiz.
        prefs.setGems(0);
        prefs.setTourStartToPlay(true);
        MainActivity main = MainScreen.open().get();
        RecyclerView rows = topicsPage(main);
        dialogOf(cards(rows, 0), 0).findViewById(R.id.playCard).performClick();
        // Nothing starts at once; the quiz opens only after the ad's reward, which leaves the
        // balance at 10 gems.
        assertNull(shadowOf(main).peekNextStartedActivity());
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(QuizActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, (int) prefs.getGems());

        // The all-topics screen hands the topic back to the main screen, which offers the ad the same way.
        prefs.setGems(0);
        item(rows, 0).findViewById(R.id.add).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Consumes the see-all start, so the next check of started activities sees only the quiz.
        assertEquals(TopicAllActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TopicAllActivity all = Robolectric.buildActivity(TopicAllActivity.class, started.intent).setup().get();
        dialogOf(all.findViewById(R.id.topicRV), 0).findViewById(R.id.playCard).performClick();
        // The see-all screen's result goes back to the main activity, which offers the ad and then
        // starts the quiz.
        shadowOf(main).receiveResult(started.intent, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(QuizActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
