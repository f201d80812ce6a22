/*
 * Drives QuizChallengeActivity against the test server, where coins rather than gems pay for play.
 * The first test signs in, starts a six-question challenge topic and ends the three-tip guide tour
 * by tapping outside each tip. It then uses the extra-time, fifty-fifty and answer helps, finishes
 * the level, and checks the chart hand-off, stored progress, queued points and the completed list.
 * The second test ends the tour on a topic with no questions and checks that nothing starts. The
 * guide overlay is found as the last child of the window's decor view.
 */
package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import melletix.com.ipltrivia.Guide.GuideView;
import melletix.com.ipltrivia.chart.PieChartActivity;
import melletix.com.ipltrivia.db.RealmManager;
import melletix.com.ipltrivia.utils.BooleanConstants;
import melletix.com.ipltrivia.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The challenge quiz, started with the intent the topic dialog's Challenge builds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizChallengeActivityTest {

    private static void tapOutsideTheTip(QuizChallengeActivity quiz) {
        ViewGroup decor = (ViewGroup) quiz.getWindow().getDecorView();
        // The guide is added to the decor view last, so it is the final child; the assertion fails
        // if no tip is showing.
        View guide = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(guide instanceof GuideView);
        // An ACTION_UP at (1, 1), away from the highlighted view, ends the current tip.
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void help(QuizChallengeActivity quiz, View button) {
        button.performClick();
        // 100 ms lets the help's posted changes to the screen apply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void tourHelpsOnceAndTheLevelScoreSubmitted() throws IOException {
        UserPrefs prefs = QuizActivityTest.signIn("challenger");
        prefs.addToServerCoins(3); // won in play, not yet sent: the charge must not store it twice
        int coins = prefs.getCoins();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizChallengeActivity.class)
                .putExtra("QuizTopicIntent", QuizActivityTest.topic(1, 6, 6, BooleanConstants.TRUE_VALUE));
        ActivityController<QuizChallengeActivity> controller = Robolectric.buildActivity(QuizChallengeActivity.class, intent).setup();
        QuizChallengeActivity quiz = controller.get();
        // The challenge loads all 6 questions of the topic at once, where the normal quiz showed a
        // batch of 5.
        TestServer.waitFor(() -> quiz.questions.size() == 6);
        // The challenge start takes 2 coins locally, and the server's copy reads 98 after its own
        // charge.
        assertEquals(coins - 2, (int) prefs.getCoins());
        assertEquals("the server charges the batch too", 98, (int) QuizActivityTest.onServer("challenger").getCoins());
        controller.pause(); // while the tour holds the first question back
        controller.resume();
        QuizActivityTest.idle(2);
        // Each of the three taps ends one tip; the check inside the loop shows the tour flag is
        // set only after the last one.
        for (int step = 0; step < 3; step++) {
            assertFalse(prefs.isTourQuizChallenge());
            tapOutsideTheTip(quiz);
        }
        // Three seconds let the first question appear once the tour is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(prefs.isTourQuizChallenge());
        assertEquals("1 / 6", quiz.qsnCount.getText().toString());
        // Each question carries the current coin balance in its gems field, which is what the
        // review screen later shows.
        assertEquals("the review shows coins", prefs.getCoins(), quiz.questions.get(0).getGems());
        MainScreen.draw(quiz);

        // `secondsLeft` is read from the activity so the extra time can be measured exactly; a
        // second tap adds nothing.
        int left = quiz.secondsLeft;
        help(quiz, quiz.qTimer);
        assertEquals(left + 5, quiz.secondsLeft);
        help(quiz, quiz.qTimer);
        assertEquals("the +5 s help works once", left + 5, quiz.secondsLeft);
        help(quiz, quiz.qFiftyFifty);
        // Counts the rows hidden by fifty-fifty: exactly 2 of the 4 go invisible.
        int hidden = 0;
        for (int i = 0; i < 4; i++) {
            hidden += QuizActivityTest.row(quiz.optionsList, i).getVisibility() == View.INVISIBLE ? 1 : 0;
        }
        assertEquals(2, hidden);
        // The answer help records option "a" and marks the question right without a tap.
        help(quiz, quiz.qAnswer);
        assertEquals("right", quiz.questions.get(0).getSuccess());
        assertEquals("a", quiz.questions.get(0).getAnswered());

        // Answers questions 2 to 6, idling 2 s first so each new question is showing; the last one
        // is answered after a pause and resume.
        for (int right : new int[]{1, 1, 1, 0, 0}) {
            QuizActivityTest.idle(2);
            if (right == 0 && quiz.qsnCount.getText().toString().equals("6 / 6")) {
                controller.pause();
                controller.resume();
            }
            QuizActivityTest.tap(quiz.optionsList, right);
        }
        QuizActivityTest.idle(2);
        Intent results = shadowOf(quiz).getNextStartedActivity();
        assertEquals(PieChartActivity.class.getName(), results.getComponent().getClassName());
        assertTrue(results.getBooleanExtra("QUESTIONS_LIST_INTENT_CHALLENGE_QUIZ", false));
        assertEquals(6L, (long) RealmManager.getInstance().findTopicProgress(1L, BooleanConstants.TRUE_VALUE).getPlayedCount());
        // 15 points are queued for the server over the six challenge questions.
        assertEquals(15, (int) prefs.getToServerPoints());
        TestServer.waitFor(() -> Arrays.asList(prefs.getTopicsCompleted().split(", ")).contains("1"));
    }

    @Test
    public void tourEndedWhileNoQuestionHasComeStartsNothing() throws IOException {
        UserPrefs prefs = QuizActivityTest.signIn("early-challenger");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizChallengeActivity.class)
                .putExtra("QuizTopicIntent", QuizActivityTest.topic(7, 0, 1, BooleanConstants.TRUE_VALUE));
        QuizChallengeActivity quiz = Robolectric.buildActivity(QuizChallengeActivity.class, intent).setup().get();
        for (int step = 0; step < 3; step++) {
            tapOutsideTheTip(quiz);
        }
        QuizActivityTest.idle(3);
        assertTrue(prefs.isTourQuizChallenge());
        assertEquals("", quiz.qsnCount.getText().toString());
        assertEquals("no help without a question", View.INVISIBLE, quiz.qFiftyFifty.getVisibility());
        assertFalse(quiz.isFinishing());
    }
}
