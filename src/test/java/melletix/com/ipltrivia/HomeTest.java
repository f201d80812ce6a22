/*
 * Tests the Home page's two question lists, quiz and opinion, and the votes cast on them. Each
 * test opens the main screen through MainScreen.open, taps the Home entry on the bar and waits
 * until TestServer's questions fill the list. Rows are reached through their view holders once the
 * main looper has run. Votes are checked in RealmManager and in the row's views. They are checked
 * again in a second MainActivity opened afterwards, which must show the same state. A last test
 * calls UiUtils.formatTimeLeft directly.
 */
package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import melletix.com.ipltrivia.adapter.HomeAdapter;
import melletix.com.ipltrivia.db.RealmManager;
import melletix.com.ipltrivia.home.HomeFragment;
import melletix.com.ipltrivia.model.Question;
import melletix.com.ipltrivia.utils.UiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 9 and 10: the daily quiz and opinion lists on their tabs, and votes that are kept and shown again. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Taps bar child 0 (Home), finds the list by id in HomeFragment's view and blocks until its
     * adapter holds two questions.
     */
    private static View list(MainActivity main, int id) {
        MainScreen.tap(main, 0);
        View list = MainScreen.page(main, HomeFragment.class).getView().findViewById(id);
        TestServer.waitFor(() -> ((RecyclerView) list).getAdapter().getItemCount() == 2);
        return list;
    }

    /**
     * Idling first lets pending layout and binding run. findViewHolderForAdapterPosition returns
     * null for a row that is not laid out, and the call on it would then throw.
     */
    private static View row(View list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void quizAndOpinionQuestionsOnTheirOwnTabs() throws Exception {
        MainActivity main = MainScreen.open().get();
        View quiz = list(main, R.id.quizRV);
        // Both entries in the quiz list must have type "quiz", so opinion questions are kept off
        // this list.
        for (int i = 0; i < 2; i++) {
            assertEquals("quiz", ((HomeAdapter) ((RecyclerView) quiz).getAdapter()).getQuestions().get(i).getType());
        }
        assertEquals("What is a score of 100 by one batter called?", ((TextView) row(quiz, 0, R.id.textQsn)).getText().toString());
        // rightButton switches to the opinion tab; the quiz list must become GONE and the opinion
        // list VISIBLE.
        main.findViewById(R.id.rightButton).performClick();
        View opinion = main.findViewById(R.id.opinionRV);
        assertEquals(View.VISIBLE, opinion.getVisibility());
        assertEquals(View.GONE, quiz.getVisibility());
        assertEquals("Who wins today's match?", ((TextView) row(opinion, 0, R.id.textQsn)).getText().toString());
    }

    @Test
    public void votesAreCountedKeptAndShownAgain() throws Exception {
        MainActivity main = MainScreen.open().get();
        View quiz = list(main, R.id.quizRV);
        row(quiz, 0, R.id.optionA).performClick();
        // Tapping option A on question 101 stores "a" as its answer in Realm straight away.
        assertEquals("a", RealmManager.getInstance().findAnsweredQuestion(101).getAnsweredAt());
        // The check mark appears in the answer view of the picked option.
        assertEquals("✓", ((TextView) row(quiz, 0, R.id.optionAnswerA)).getText().toString());
        main.findViewById(R.id.rightButton).performClick();
        View opinion = main.findViewById(R.id.opinionRV);
        row(opinion, 0, R.id.optionB).performClick();
        // Counts 20, 17 + 1, 2, 1: B has 18 of 41 votes.
        assertEquals("43.9 %", ((TextView) row(opinion, 0, R.id.rPercentageB)).getText().toString());

        // A fresh MainActivity must rebuild what the first one stored: the answered quiz row keeps
        // its options disabled, its check mark and its vote count.
        MainActivity again = MainScreen.open().get();
        View quizAgain = list(again, R.id.quizRV);
        assertFalse(row(quizAgain, 0, R.id.optionB).isEnabled());
        assertEquals("✓", ((TextView) row(quizAgain, 0, R.id.optionAnswerA)).getText().toString());
        // Only the leading number is checked, since the label carries more text after the count.
        assertTrue(((TextView) row(quizAgain, 0, R.id.votesCountQuiz)).getText().toString().startsWith("19"));
        again.findViewById(R.id.rightButton).performClick();
        // The opinion percentage is the same after the restart, so the vote is not counted a
        // second time.
        assertEquals("43.9 %", ((TextView) row(again.findViewById(R.id.opinionRV), 0, R.id.rPercentageB)).getText().toString());
    }

    /** A poll as the server sends it: options A to C, and D only when given. */
    private static Question poll(int id, String optionD) {
        // Gson builds the Question from JSON with the server's field names. When optionD is null,
        // the "d" key is left out entirely, which is the case where a row must hide its fourth
        // option. date_until lies far ahead.
        return new Gson().fromJson("{\"_id\":" + id + ",\"type\":\"opinion\",\"question\":\"Best fielding spot?\",\"a\":\"Slip\","
                + "\"b\":\"Point\",\"c\":\"Cover\"," + (optionD == null ? "" : "\"d\":\"" + optionD + "\",")
                + "\"count_a\":1,\"count_b\":2,\"count_c\":3,\"count_d\":0,\"end\":0,\"date_until\":\"2099-12-31 20:00:00\"}", Question.class);
    }

    @Test
    public void aRowShownAgainForAnotherQuestionShowsThatQuestion() throws Exception {
        MainActivity main = MainScreen.open().get();
        list(main, R.id.quizRV);
        main.findViewById(R.id.rightButton).performClick();
        RecyclerView opinion = main.findViewById(R.id.opinionRV);
        HomeAdapter adapter = (HomeAdapter) opinion.getAdapter();
        // The opinion list is replaced by the single poll 203, which has four options.
        adapter.setQuestions(new ArrayList<>(Collections.singletonList(poll(203, "Mid-on"))));
        row(opinion, 0, R.id.optionA).performClick();
        // One second of looper time lets the posted and animated changes after the vote finish,
        // which leaves the option buttons INVISIBLE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, row(opinion, 0, R.id.quizOptions).getVisibility());

        // The next list holds a poll not yet answered, without a fourth option.
        adapter.setQuestions(new ArrayList<>(Collections.singletonList(poll(204, null))));
        // The row is bound again, now for poll 204. Everything hidden, faded or disabled for 203
        // must be reset: options VISIBLE at full alpha, results INVISIBLE, D GONE and A enabled.
        View options = row(opinion, 0, R.id.quizOptions);
        assertEquals(View.VISIBLE, options.getVisibility());
        assertEquals(1f, options.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, row(opinion, 0, R.id.opinionOptions).getVisibility());
        assertEquals(View.GONE, row(opinion, 0, R.id.optionD).getVisibility());
        assertTrue(row(opinion, 0, R.id.optionA).isEnabled());
    }

    @Test
    public void timeLeftKeepsAWholeDayOrHourWhoseNextUnitIsZero() {
        // The end time is 2 days and 30 minutes ahead, so the hours part is 0 but must still be
        // shown. The 30 minutes keep the value above 2 days while the test runs.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + (2 * 24 * 60 + 30) * 60 * 1000L));
        assertEquals("2 days 0 hours left", UiUtils.formatTimeLeft(end, RuntimeEnvironment.getApplication()));
        end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + (2 * 60 * 60 + 30) * 1000L));
        assertEquals("2 hours 0 minutes left", UiUtils.formatTimeLeft(end, RuntimeEnvironment.getApplication()));
    }
}
