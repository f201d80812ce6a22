/*
 * Drives the normal quiz screen under Robolectric against the local test server. Helpers sign a
 * player in through the app's own login call, build a topic from JSON with its stored progress
 * cleared, and start QuizActivity with that topic in the "QuizTopicIntent" extra. Other helpers
 * lay the options list out at a fixed size so its rows exist, tap them, and read each row's mark
 * and number background; `idle` advances the main looper's clock so timers and delayed steps run.
 * The answer review and challenge tests reuse these static helpers.
 */
package melletix.com.ipltrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import melletix.com.ipltrivia.chart.PieChartActivity;
import melletix.com.ipltrivia.db.RealmManager;
import melletix.com.ipltrivia.model.QuizQuestion;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.model.UserProfile;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.retrofit.ResourceStrings;
import melletix.com.ipltrivia.utils.BooleanConstants;
import melletix.com.ipltrivia.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The normal quiz, started with the intent the topic dialog's Play builds. */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /** Signs a new player in on the server stand-in through the app's login call and keeps the profile. */
    static UserPrefs signIn(String socialId) throws IOException {
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        // `saveUser` needs the profile the server returned, so the server answers first;
        // `onServer` starts it if it is not running yet.
        prefs.saveUser(onServer(socialId));
        return prefs;
    }

    /** The player's profile as the server stand-in holds it, through the app's login call. */
    static UserProfile onServer(String socialId) throws IOException {
        // Only the first `start` launches the server and sets the base URL; later calls return the
        // same server, so each helper can call it freely.
        TestServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Map<String, String> params = new HashMap<>();
        // Keys and values are read through `ResourceStrings` rather than written here, so the
        // request follows whatever those resources hold.
        params.put(ResourceStrings.UserParams1(app), ResourceStrings.CodeHere(app));
        params.put(ResourceStrings.UserParams4(app), socialId);
        // `execute()` runs the call on the test thread and returns the server's current profile,
        // which lets the gem test read the server's balance right after the charge.
        return ApiServiceFactory.getApiCall(app).UserLoginApi(params).execute().body().getUser();
    }

    /** A topic of the seed as the server lists it, with its stored progress of the given kind cleared. */
    static Topic topic(int id, int questions, int levels, Boolean challenge) {
        // Only the id, the question total and the level count vary; the other fields are fixed, so
        // every topic built here differs from another only in those three.
        Topic topic = new Gson().fromJson("{\"_id\":" + id + ",\"category_id\":1,\"language_id\":1,\"type_id\":1,"
                + "\"total_qsn\":" + questions + ",\"max_level\":" + levels + ",\"topic_name\":\"t\",\"profession\":\"p\"}", Topic.class);
        // The flag picks normal or challenge progress; clearing it keeps played counts from
        // earlier tests out of checks such as the played count of 5 at the end of the first test.
        RealmManager.getInstance().resetProgress(topic, challenge);
        return topic;
    }

    static ActivityController<QuizActivity> play(Topic topic) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("QuizTopicIntent", topic);
        // `setup()` runs create, start and resume, so the activity is live when this returns; the
        // tests then wait for the first question to show.
        return Robolectric.buildActivity(QuizActivity.class, intent).setup();
    }

    /** The option row at this position, the list laid out as the screen draws it. */
    static View row(RecyclerView options, int position) {
        // Lets posted work such as an adapter update run first; without the measure and layout
        // pass that follows, the RecyclerView has no view holders and the position lookup finds
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 1920);
        return options.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the option row at this position, as the player does. */
    static void tap(RecyclerView options, int position) {
        row(options, position).performClick();
    }

    static String mark(RecyclerView options, int position) {
        // Reads the row's `optionAnswer` text, which the tests compare with the tick and cross
        // strings.
        return ((TextView) row(options, position).findViewById(R.id.optionAnswer)).getText().toString();
    }

    /** The drawable resource behind the option's number at this position. */
    static int titleBackground(RecyclerView options, int position) {
        // `getCreatedFromResId` reports the drawable resource the background came from, so
        // `square_right` and `square_wrong` are told apart without comparing pixels.
        return shadowOf(row(options, position).findViewById(R.id.optionTitle).getBackground()).getCreatedFromResId();
    }

    static void idle(int seconds) {
        // The main looper is paused, so advancing its clock runs every delayed task due in that
        // span; this is how the question timer and the gap after an answer elapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void fiveQuestionsChargeGemsMarkAnswersKeepTheTimerAndSyncProgress() throws IOException {
        UserPrefs prefs = signIn("quiz-player");
        // Gives both sound resources a 500 ms duration, since ShadowMediaPlayer cannot prepare a
        // data source it has no media info for.
        for (int sound : new int[]{R.raw.correct, R.raw.wrong}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://melletix.com.ipltrivia/" + sound),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        prefs.addToServerGems(3); // won in play, not yet sent: the charge must not store it twice
        // Read after the pending 3 is added, so the expected balance once the quiz has started is
        // this value minus 5.
        int gems = prefs.getGems();
        ActivityController<QuizActivity> controller = play(topic(1, 6, 6, BooleanConstants.FALSE_VALUE));
        QuizActivity quiz = controller.get();
        // Questions arrive from OkHttp threads, so the counter is polled instead of idling once.
        TestServer.waitFor(() -> "1 / 5".equals(quiz.qsnCount.getText().toString()));
        assertEquals(gems - 5, (int) prefs.getGems());
        assertEquals("the server charges the batch too", 45, (int) onServer("quiz-player").getGems());
        assertEquals(4, quiz.adapter.getItemCount());

        // Position 1 maps to answer "b": the row gets the tick and the `square_right` number
        // background, and 2 points are queued for the server.
        tap(quiz.optionsList, 1);
        assertEquals(quiz.getString(R.string.tick), mark(quiz.optionsList, 1));
        assertEquals(R.drawable.square_right, titleBackground(quiz.optionsList, 1));
        assertEquals("b", quiz.questions.get(0).getAnswered());
        assertEquals(2, (int) prefs.getToServerPoints());
        assertTrue("the right sound plays", quiz.mediaPlayer.isPlaying());
        // Two seconds after an answer the quiz moves on to question 2.
        idle(2);
        assertEquals("2 / 5", quiz.qsnCount.getText().toString());
        tap(quiz.optionsList, 3);
        assertEquals(quiz.getString(R.string.cross), mark(quiz.optionsList, 3));
        assertEquals(R.drawable.square_wrong, titleBackground(quiz.optionsList, 3));
        // A wrong pick also marks the right option, here position 0, with a tick.
        assertEquals(quiz.getString(R.string.tick), mark(quiz.optionsList, 0));
        assertEquals("wrong", quiz.questions.get(1).getSuccess());
        assertEquals(R.raw.wrong, shadowOf(quiz.mediaPlayer).getSourceResId());
        idle(2);

        // Five seconds of question 3's timer run down, giving a count to compare after the pause.
        idle(5);
        String left = quiz.circleView.getText();
        controller.pause();
        // Thirty seconds pass while paused; the counter still reads 3 / 5 after resume, so the
        // question neither timed out nor moved on.
        idle(30);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 / 5", quiz.qsnCount.getText().toString());
        // the count goes on from where it stood (the first tick may show one more), not from the top
        assertTrue(Integer.parseInt(quiz.circleView.getText()) - Integer.parseInt(left) <= 1);

        // Answers questions 3 to 5 at these positions, each followed by the two-second gap; after
        // the fifth, the results chart starts.
        for (int right : new int[]{1, 0, 1}) {
            tap(quiz.optionsList, right);
            idle(2);
        }
        Intent results = shadowOf(quiz).getNextStartedActivity();
        assertEquals(PieChartActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(5, results.getIntExtra("TOPIC_LEVEL_INTENT", 0));
        // Stored normal-kind progress shows 5 played, counted from the zero that `topic()` reset
        // it to.
        assertEquals(5L, (long) RealmManager.getInstance().findTopicProgress(1L, BooleanConstants.FALSE_VALUE).getPlayedCount());
        // The ongoing list changes after a server sync, so it is polled; it is stored as ids
        // joined by a comma and a space.
        TestServer.waitFor(() -> Arrays.asList(prefs.getTopicsOngoing().split(", ")).contains("1"));
    }

    @Test
    public void aQuestionLeftToTimeOutCountsAsUnansweredAndTheLastBatchCompletesTheTopic() throws IOException {
        UserPrefs prefs = signIn("quiz-sleeper");
        prefs.setSoundEffect(false);
        // A two-question topic with sound off: question 1 is left to its timer and question 2 is
        // answered.
        QuizActivity quiz = play(topic(2, 2, 2, BooleanConstants.FALSE_VALUE)).get();
        TestServer.waitFor(() -> "1 / 2".equals(quiz.qsnCount.getText().toString()));
        // Twenty-three seconds are enough for the first question's timer to run out and the gap
        // after it to pass, so the counter reaches 2 / 2.
        idle(23);
        assertEquals("2 / 2", quiz.qsnCount.getText().toString());
        assertEquals("Unanswered", quiz.questions.get(0).getSuccess());
        assertNull(quiz.questions.get(0).getAnswered());

        tap(quiz.optionsList, 0);
        // With sound effects off the tap leaves the media player unset.
        assertNull("no sound when it is off", quiz.mediaPlayer);
        idle(2);
        Intent results = shadowOf(quiz).getNextStartedActivity();
        assertEquals(PieChartActivity.class.getName(), results.getComponent().getClassName());
        // The chart receives the whole answered list; index 1 is the question just tapped.
        QuizQuestion last = results.<QuizQuestion>getParcelableArrayListExtra("QUESTIONS_LIST_INTENT").get(1);
        assertEquals("right", last.getSuccess());
        // Finishing this topic's last batch puts its id into the completed list once the server
        // sync returns.
        TestServer.waitFor(() -> Arrays.asList(prefs.getTopicsCompleted().split(", ")).contains("2"));
        assertTrue(quiz.isFinishing());
    }
}
