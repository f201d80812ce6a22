/*
 * Opens the answer review screen with the results intent from `PieChartActivityTest.results`,
 * re-aimed at QuizAnsweredActivity, for a challenge topic of six questions. The test steps through
 * the review with the next, previous and close buttons. After each click the helper gives the main
 * looper 300 ms, so posted updates and dialog work settle before the counter, option marks and
 * started intents are read.
 */
package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.time.Duration;

import melletix.com.ipltrivia.chart.PieChartActivity;
import melletix.com.ipltrivia.utils.BooleanConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The answer review, opened with the intent the results screen's "view answers" builds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizAnsweredActivityTest {

    private static void click(QuizAnsweredActivity review, int id) {
        review.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void stepsThroughPicksAndRightAnswersThenBackToTheChartOrClosed() throws IOException {
        TestServer.start();
        // `setClass` keeps the extras of the results intent and only swaps its target, so the
        // review gets the same question list the chart would.
        Intent intent = PieChartActivityTest.results(QuizActivityTest.topic(1, 6, 6, BooleanConstants.TRUE_VALUE), true)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), QuizAnsweredActivity.class);
        QuizAnsweredActivity review = Robolectric.buildActivity(QuizAnsweredActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("1 / 5", review.qsnCount.getText().toString());
        MainScreen.draw(review);
        assertEquals(review.getString(R.string.tick), QuizActivityTest.mark(review.optionsList, 1));
        assertEquals(R.drawable.square_right, QuizActivityTest.titleBackground(review.optionsList, 1));
        // This challenge review shows the balance in coins.
        assertTrue(review.gems.getText().toString().endsWith(" Coins"));

        // On question 2 the player's pick at position 0 carries the cross and the right option at
        // position 1 the tick.
        click(review, R.id.nextButton);
        assertEquals("2 / 5", review.qsnCount.getText().toString());
        assertEquals(review.getString(R.string.cross), QuizActivityTest.mark(review.optionsList, 0));
        assertEquals(R.drawable.square_wrong, QuizActivityTest.titleBackground(review.optionsList, 0));
        assertEquals(review.getString(R.string.tick), QuizActivityTest.mark(review.optionsList, 1));
        click(review, R.id.prevButton);
        assertEquals("1 / 5", review.qsnCount.getText().toString());

        // Five nexts from question 1 go past the fifth question; stepping past the end opens the
        // chart again with the challenge flag and level 5.
        for (int i = 0; i < 5; i++) {
            click(review, R.id.nextButton);
        }
        Intent chart = shadowOf(review).getNextStartedActivity();
        assertEquals(PieChartActivity.class.getName(), chart.getComponent().getClassName());
        assertTrue(chart.getBooleanExtra("QUESTIONS_LIST_INTENT_CHALLENGE_QUIZ", false));
        assertEquals(5, chart.getIntExtra("TOPIC_LEVEL_INTENT", 0));

        // Close asks for confirmation first; the dialog's positive button finishes the review.
        click(review, R.id.close);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(review.isFinishing());
    }
}
