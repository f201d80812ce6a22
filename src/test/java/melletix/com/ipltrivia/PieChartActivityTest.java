/*
 * Tests the quiz results screen, PieChartActivity, built from the intent a finished quiz sends.
 * played builds QuizQuestions from "outcome:pick" strings, and results wraps five of them with the
 * topic, the level and the challenge flag. tap opens a fresh results screen, presses one of its
 * cards and returns the activity started next. The test checks the score, the praise text and the
 * pie slices. It then checks each card's target and reward, reading gems and coins from UserPrefs.
 * It also checks that a replayed quiz's timer stops while the quiz is in the background.
 */
package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import melletix.com.ipltrivia.chart.PieChartActivity;
import melletix.com.ipltrivia.model.QuizQuestion;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.utils.BooleanConstants;
import melletix.com.ipltrivia.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The results screen, opened with the intent a finished quiz builds. */
@RunWith(RobolectricTestRunner.class)
public class PieChartActivityTest {

    /** Played questions as the quiz hands them on: each "outcome:pick" ("Unanswered" has no pick). */
    static ArrayList<QuizQuestion> played(String... outcomes) {
        // Every question has answer "b" and 20 seconds; only the outcome and the pick vary.
        // "Unanswered" splits into one part, so its pick is null.
        ArrayList<QuizQuestion> questions = new ArrayList<>();
        for (int i = 0; i < outcomes.length; i++) {
            QuizQuestion q = new Gson().fromJson("{\"question\":\"Q" + (i + 1) + "\",\"a\":\"1\",\"b\":\"2\",\"c\":\"3\",\"d\":\"4\","
                    + "\"answer_at\":\"b\",\"time_second\":20}", QuizQuestion.class);
            String[] outcome = outcomes[i].split(":");
            q.setSuccess(outcome[0]);
            q.setAnswered(outcome.length > 1 ? outcome[1] : null);
            questions.add(q);
        }
        return questions;
    }

    static Intent results(Topic topic, boolean challenge) {
        // The outcomes right, wrong, unanswered, right, right give 3 of 5 right, which shows "3 /
        // 5" and one pie slice for each of the three outcomes.
        return new Intent(RuntimeEnvironment.getApplication(), PieChartActivity.class)
                .putParcelableArrayListExtra("QUESTIONS_LIST_INTENT",
                        played("right:b", "wrong:a", "Unanswered", "right:b", "right:b"))
                .putExtra("QUESTIONS_LIST_INTENT_CHALLENGE_QUIZ", challenge)
                .putExtra("QuizTopicIntent", topic)
                .putExtra("TOPIC_LEVEL_INTENT", 5);
    }

    /**
     * Each call builds a new results screen; one second of looper time lets its setup finish
     * before the tap.
     */
    private static Intent tap(Topic topic, boolean challenge, int card, UserPrefs prefs) {
        PieChartActivity pie = Robolectric.buildActivity(PieChartActivity.class, results(topic, challenge)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a pending amount not yet sent must not be stored twice by the reward
        prefs.addToServerGems(3);
        prefs.addToServerCoins(3);
        pie.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The next activity may start only after the tap's work has finished, so the test polls
        // for it.
        TestServer.waitFor(() -> shadowOf(pie).peekNextStartedActivity() != null);
        return shadowOf(pie).getNextStartedActivity();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pieScorePraiseAndEachWayOn() throws IOException {
        UserPrefs prefs = QuizActivityTest.signIn("pie-player");
        Topic topic = QuizActivityTest.topic(1, 6, 6, BooleanConstants.FALSE_VALUE);
        PieChartActivity pie = Robolectric.buildActivity(PieChartActivity.class, results(topic, false)).setup().get();
        assertEquals("3 / 5", ((TextView) pie.findViewById(R.id.scoreText)).getText().toString());
        assertEquals(pie.getString(R.string.appreciate3), ((TextView) pie.findViewById(R.id.appreciationText)).getText().toString());
        PieChart chart = pie.findViewById(R.id.pieChart);
        assertEquals(3, chart.getData().getDataSet().getEntryCount());

        // The next-level card starts QuizActivity and passes on level 5.
        Intent next = tap(topic, false, R.id.nextLevelCV, prefs);
        assertEquals(QuizActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("TOPIC_LEVEL_INTENT", 0));

        // The + 3 counts the gems tap leaves pending; play again must add 10 more.
        int gems = prefs.getGems() + 3;
        Intent again = tap(topic, false, R.id.playAgainCV, prefs);
        assertEquals(QuizActivity.class.getName(), again.getComponent().getClassName());
        // Play again hands on the same five questions.
        assertEquals(5, again.getParcelableArrayListExtra("QUESTIONS_LIST_INTENT").size());
        assertEquals(gems + 10, (int) prefs.getGems());
        ActivityController<QuizActivity> replaying = Robolectric.buildActivity(QuizActivity.class, again).setup();
        QuizActivity replay = replaying.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 / 5", replay.qsnCount.getText().toString());
        // 30 seconds is longer than a question's 20, so a timer that ran while paused would have
        // moved the count on.
        replaying.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("the timer waits while the replay is in the background", "1 / 5", replay.qsnCount.getText().toString());
        replaying.resume();
        // After resume the gem label shows the wallet's current total.
        assertEquals(prefs.getGems() + " " + replay.getString(R.string.gem), replay.gems.getText().toString());
        MainScreen.draw(replay);

        // As with gems, the + 3 counts the pending coins; the challenge card must add 20.
        int coins = prefs.getCoins() + 3;
        Intent challenge = tap(topic, true, R.id.nextLevelAdCV, prefs);
        assertEquals(QuizChallengeActivity.class.getName(), challenge.getComponent().getClassName());
        assertEquals(coins + 20, (int) prefs.getCoins());

        // The view-result card starts QuizAnsweredActivity and passes on the level and the
        // challenge flag.
        Intent answers = tap(topic, true, R.id.viewResultCV, prefs);
        assertEquals(QuizAnsweredActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals(5, answers.getIntExtra("TOPIC_LEVEL_INTENT", 0));
        assertEquals(true, answers.getBooleanExtra("QUESTIONS_LIST_INTENT_CHALLENGE_QUIZ", false));
    }
}
