/*
 * Runs one challenge quiz round: it gets a list of questions, either from the launching intent or
 * from a Retrofit request that also takes a two-coin entry cost, and shows them one at a time with
 * a countdown for each. scheduleNextQuestion is the one place that advances: it shows the question
 * at questionIndex, builds its options, starts a CountDownTimer and increments questionIndex, so
 * every answer, timeout and help handler works on questions.get(questionIndex-1). Answer clicks
 * and timer expiry both cancel the timer and call scheduleNextQuestion(false), which waits two
 * seconds and records a play in Realm. After the last question the filled-in list goes to
 * PieChartActivity and the activity finishes, while three once-only helps and a first-run guide
 * that holds back the first question share the same index, timer and correctIndex state.
 */
package melletix.com.ipltrivia;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.TextMode;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import melletix.com.ipltrivia.Guide.GuideView;
import melletix.com.ipltrivia.adapter.QuizAdapter;
import melletix.com.ipltrivia.chart.PieChartActivity;
import melletix.com.ipltrivia.db.RealmManager;
import melletix.com.ipltrivia.db.TopicProgress;
import melletix.com.ipltrivia.model.QuizOption;
import melletix.com.ipltrivia.model.QuizQuestion;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.retrofit.ApiCall;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.retrofit.ResourceStrings;
import melletix.com.ipltrivia.retrofit.UserDataApi;
import melletix.com.ipltrivia.utils.BooleanConstants;
import melletix.com.ipltrivia.utils.DisplayUtils;
import melletix.com.ipltrivia.utils.UiUtils;
import melletix.com.ipltrivia.utils.UserPrefs;
import melletix.com.ipltrivia.widget.RelativeLayoutHeight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements logic for Challenge quiz round
 */

public class QuizChallengeActivity extends AppCompatActivity implements QuizAdapter.AnswerListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.points) TextView points;
    @BindView(R.id.gems) TextView gems;
    @BindView(R.id.q_timer) ImageView qTimer;
    @BindView(R.id.q_answer) ImageView qAnswer;
    @BindView(R.id.q_fifty_fifty) ImageView qFiftyFifty;
    @BindView(R.id.image_qsn) ImageView imageQsn;
    @BindView(R.id.header) TextView header;
    @BindView(R.id.text_qsn) TextView textQsn;
    @BindView(R.id.type_of_qsn) TextView typeOfQsn;

    /**
     * Created near the end of onCreate, after scheduleNextQuestion(true) may already have been
     * called; that still works because the posted runnable runs only after onCreate returns.
     */
    QuizAdapter optionsAdapter;
    @BindView(R.id.options_list) RecyclerView optionsList;
    @BindView(R.id.relative) RelativeLayoutHeight relativeLayout;

    /**
     * The activity itself, assigned in onCreate and used as the Context for API helpers, the guide
     * and intents.
     */
    QuizChallengeActivity context;
    private GuideView activeGuide;
    private GuideView.GuideBuilder guideBuilder;
    @BindView(R.id.dummy)
    View dummy;
    @BindView(R.id.gems_icon)
    ImageView gemsIcon;
    @BindView(R.id.points_icon)
    ImageView pointsIcon;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.circle_view)
    CircleProgressView circleView;
    /**
     * Holds at most one running countdown; cancelTimer cancels it and sets it to null, and each
     * timer starter relies on that before creating a new one.
     */
    CountDownTimer timer;
    @BindView(R.id.qsn_count)
    TextView qsnCount;
    private UserPrefs user;
    RecyclerView.LayoutManager layoutManager;
    private Topic quizTopic;
    MediaPlayer mediaPlayer;

    /**
     * Row in the options list that holds the right answer. setCorrectAnswer sets it from the
     * answer letter, and buildOptions then lowers it once for each blank option placed before it,
     * so it matches list rows rather than letters.
     */
    int correctIndex = 3;
    /**
     * Replaced as a whole by the fetched or intent-supplied list. Each entry then gets the user's
     * answer, result, seconds and score snapshot written into it before the list is handed to
     * PieChartActivity.
     */
    List<QuizQuestion> questions = new ArrayList<>();
    /**
     * Each help flag is set on first use and never cleared within this activity, which limits each
     * help to one use per round; hideHelpButtons also leaves a used button visible with its tint.
     */
    boolean timerUsed = false;
    boolean fiftyFiftyUsed = false;
    boolean answerUsed = false;
    /**
     * Set on every tick from the remaining milliseconds and kept between 0 and 59 by the modulo.
     * resumeTimer and startExtendedTimer restart from this value.
     */
    int secondsLeft = 0;
    /**
     * Set only once a non-empty question list is in place; onPause, onResume and the guide's
     * dismissal check it before touching the timer or starting a question.
     */
    private Boolean questionsLoaded = false;
    /**
     * Offset added to both numbers of the "n / total" counter; it is also sent as the level
     * parameter when fetching.
     */
    int topicLevel = 0;
    /**
     * Index of the next question to show. Once the first question is on screen, the current one is
     * always questionIndex-1.
     */
    private int questionIndex = 0;
    /**
     * Handler for the one pending advance; each call to scheduleNextQuestion drops the callbacks
     * of the previous one before replacing it.
     */
    Handler handler = null;

    /**
     * Shows points and coins as numbers taken from UserPrefs, each followed by its label string;
     * nothing changes when user is null.
     */
    private void updateScoreViews() {
        if (user != null) {
            String points_text = user.getPoints() + " " + getString(R.string.points);
            String coins_text = user.getCoins() + " " + getString(R.string.coin);
            points.setText(points_text);
            gems.setText(coins_text);
        }
    }

    private void cancelPendingHandler() {
        if (handler != null) {
            // Passing null removes every callback and message posted to this handler, so a pending
            // advance is dropped.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * With noDelay true the next question appears at once and no play is recorded; this is used
     * for the first question. With false, the two-second wait leaves the answer highlight and
     * sound in view, and one play is recorded.
     */
    private void scheduleNextQuestion(boolean noDelay) {
        int delay = noDelay ? 0 : 2_000;
        cancelPendingHandler();
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // number is the 1-based position of the question about to be shown; while it does
                // not exceed the list size, a question remains.
                int number = questionIndex + 1;
                int total_questions = questions.size();
                // Stops any countdown still running for the previous question before a new one is
                // started or the round ends.
                cancelTimer();
                if (total_questions >= number) {
                    QuizQuestion question = questions.get(questionIndex);
                    // The int sum is computed before the string concatenation. Example: topicLevel
                    // 10, 10 questions, first question gives 1+10 = 11 and "11 / 20".
                    String countText = number + topicLevel + " / " + (total_questions + topicLevel);
                    qsnCount.setText(countText);
                    // Must run before buildOptions, because buildOptions shifts the letter index
                    // set here to a list row.
                    setCorrectAnswer(question.getAnswer());
                    // Shown before buildOptions, which hides fifty-fifty when three or fewer
                    // options remain.
                    showHelpButtons();
                    optionsAdapter.setItems(buildOptions(question));
                    textQsn.setText(question.getQuestion());
                    // Stores the score totals at the moment the question is shown; handleAnswer
                    // overwrites them after scoring.
                    questions.get(questionIndex).setGems(user.getCoins());
                    questions.get(questionIndex).setPoints(user.getPoints());

                    // The timer starts before the increment, so its callbacks, and any answer
                    // given while it runs, see this question at questionIndex-1.
                    startQuestionTimer(question.getTimeSecond());
                    questionIndex++;
                    if(!noDelay)
                        RealmManager.getInstance().recordPlay(quizTopic,BooleanConstants.TRUE_VALUE);
                } else {
                    // The final advance records a play as well, so with ten questions the first is
                    // shown without a record and each of the ten finishes adds one.
                    if(!noDelay)
                        RealmManager.getInstance().recordPlay(quizTopic,BooleanConstants.TRUE_VALUE);

                    long playedCount = RealmManager.getInstance().findTopicProgress(quizTopic.getId(),BooleanConstants.TRUE_VALUE).getPlayedCount();
                    int level = quizTopic.getMaxLevel();
                    // Completion is reported to the server only once the stored play count reaches
                    // the topic's max level.
                    if(playedCount >= level) {
                       submitScore();
                    }

                    // questionIndex equals the list size here, so questionIndex-1 is the last
                    // question; the circle is filled with its full time and shows the thumbs-up
                    // text.
                    circleView.setValue(questions.get(questionIndex-1).getTimeSecond());
                    circleView.setText(getString(R.string.thumb_up));

                    System.out.println("Completed");
                    Intent intent = new Intent(context, PieChartActivity.class);
                    intent.putParcelableArrayListExtra("QUESTIONS_LIST_INTENT", (ArrayList<? extends Parcelable>) questions);
                    intent.putExtra("QUESTIONS_LIST_INTENT_CHALLENGE_QUIZ", true);
                    intent.putExtra("QuizTopicIntent", quizTopic);
                    // The level is passed on raised by 10, which matches the limit of 10 used in
                    // fetchQuestions; onCreate subtracts 10 when a list arrives through the
                    // intent.
                    intent.putExtra("TOPIC_LEVEL_INTENT",topicLevel + 10);
                    startActivity(intent);
                    finish();
                    cancelTimer();
                }
            }
        }, delay);
    }

    /**
     * Turns a 0 to 4 index into a lowercase letter "a" to "e"; any other index gives an empty
     * string.
     */
    private String indexToLetter(int index) {
        switch (index) {
            case 0:
                return "a";
            case 1:
                return "b";
            case 2:
                return "c";
            case 3:
                return "d";
            case 4:
                return "e";
            default:
                return "";
        }
    }

    /**
     * Adds only options that are non-null and not blank after trimming, and gives them consecutive
     * ids from 1. Example: A blank, answer "c": correctIndex 2 drops to 1, and the list is [B, C,
     * D] with C at row 1.
     */
    private List<QuizOption> buildOptions(QuizQuestion question) {
        Boolean isSelected = false;
        Boolean isAnswered = false;
        List<QuizOption> options = new ArrayList<>();
        // id ends as the number of options added, from 0 to 4.
        int id = 0;
        if (question.getOptionA() != null && !question.getOptionA().trim().isEmpty()) {
            options.add(new QuizOption(1 + "", question.getOptionA().trim(), isSelected, isAnswered));
            id = 1;
        } else {
            //checks if entry is null at option a (decrements correct index)
            if (correctIndex > 0) {
                correctIndex = correctIndex - 1;
            }
        }
        if (question.getOptionB() != null && !question.getOptionB().trim().isEmpty()) {
            id++;
            options.add(new QuizOption(id + "", question.getOptionB().trim(), isSelected, isAnswered));
        } else {
            //checks if entry is null at option b (decrements correct index)
            if (correctIndex > id) {
                correctIndex = correctIndex - 1;
            }
        }
        if (question.getOptionC() != null && !question.getOptionC().trim().isEmpty()) {
            id++;
            options.add(new QuizOption(id + "", question.getOptionC().trim(), isSelected, isAnswered));
        } else {
            //checks if entry is null at option c (decrements correct index)
            if (correctIndex > id) {
                correctIndex = correctIndex - 1;
            }
        }
        if (question.getOptionD() != null && !question.getOptionD().trim().isEmpty()) {
            id++;
            options.add(new QuizOption(id + "", question.getOptionD().trim(), isSelected, isAnswered));
        } else {
            //checks if entry is null at option d (decrements correct index)
            if (correctIndex > id) {
                correctIndex = correctIndex - 1;
            }
        }
        if (id <= 3) {
            qFiftyFifty.setVisibility(View.INVISIBLE);
        }
        return options;
    }

    /**
     * Builds the question query: API key, level, a limit of 10, category, topic, user, quiz type
     * "challenge" and type id, with parameter names read from ResourceStrings.
     */
    private void fetchQuestions() {
        ApiCall apiCall = ApiServiceFactory.getApiCall(context);
        HashMap<String, String> map = new HashMap<>();
        map.put(ResourceStrings.getApiKeyParam(context), ResourceStrings.getApiKey(context));
        map.put(ResourceStrings.getLevelParam(context), topicLevel + "");
        map.put(ResourceStrings.getLimitParam(context), 10 + "");
        map.put(ResourceStrings.getCategoryIdParam(context), quizTopic.getCategoryId() + "");
        map.put(ResourceStrings.getTopicIdParam(context), quizTopic.getId() + "");
        map.put(ResourceStrings.getUserIdParam(context),user.getId() + "");
        map.put(ResourceStrings.getQuizTypeParam(context),"challenge");
        map.put(ResourceStrings.getTypeIdParam(context),quizTopic.getTypeId() + "");
        requestQuestions(apiCall, map);
    }

    /**
     * Sends the topic's identifiers with quiz type "challenge" to syncCompletedTopics; it is
     * called when the played count reaches the topic's max level.
     */
    private void submitScore() {
        HashMap<String,String> map = new HashMap<>();

        map.put(ResourceStrings.getScoreApiKeyParam(context),ResourceStrings.getApiKey(context));
        map.put(ResourceStrings.getScoreCategoryIdParam(context),quizTopic.getCategoryId()+"");
        map.put(ResourceStrings.getScoreTopicIdParam(context),quizTopic.getId()+"");
        map.put(ResourceStrings.getScoreTypeIdParam(context),quizTopic.getTypeId()+"");
        map.put(ResourceStrings.getScoreUserIdParam(context),user.getId()+"");
        map.put(ResourceStrings.getScoreQuizTypeParam(context),"challenge");

        UserDataApi.syncCompletedTopics(context,map);
    }

    /**
     * Same parameters as submitScore but sent to syncTopicUpdates; requestQuestions calls it when
     * the topic id is not in the user's played topics.
     */
    private void submitScoreUpdate() {
        HashMap<String,String> map = new HashMap<>();

        map.put(ResourceStrings.getScoreApiKeyParam(context),ResourceStrings.getApiKey(context));
        map.put(ResourceStrings.getScoreCategoryIdParam(context),quizTopic.getCategoryId()+"");
        map.put(ResourceStrings.getScoreTopicIdParam(context),quizTopic.getId()+"");
        map.put(ResourceStrings.getScoreTypeIdParam(context),quizTopic.getTypeId()+"");
        map.put(ResourceStrings.getScoreUserIdParam(context),user.getId()+"");
        map.put(ResourceStrings.getScoreQuizTypeParam(context),"challenge");

        UserDataApi.syncTopicUpdates(context,map);
    }

    /**
     * Handles a click on an option card. A right answer gets the correct highlight, the correct
     * sound and +3 through addToServerPoints; a wrong one gets the wrong highlight with the right
     * row, the wrong sound and -2 through addToServerCoins.
     */
    private void handleAnswer(int which, View v) {
        // Hides the unused helps so they cannot be used once the question is answered.
        hideHelpButtons();

        //To record time Taken per question
        int secondsShown = 0;
        // Stores the number shown on the circle, which the timers set from secondsLeft; at the end
        // of a round the circle shows text instead, which isNumeric rejects.
        if (isNumeric(circleView.getText().trim())) {
            secondsShown = Integer.parseInt(circleView.getText().trim());
            questions.get(questionIndex-1).setTimeSecondSpend(secondsShown);
        }

        // QuizActivity.letterIndex turns the clicked row back into an index for this question,
        // which indexToLetter turns into a letter from "a" to "e".
        questions.get(questionIndex-1).setUserAnswer(indexToLetter(QuizActivity.letterIndex(questions.get(questionIndex-1), which)));
        // which is a list row and correctIndex has already been shifted to a row, so the two can
        // be compared directly.
        if (which == correctIndex) {
            optionsAdapter.showCorrectAnswer(which,v);
            questions.get(questionIndex-1).setSuccess("right");
            playCorrectSound();
            if (user != null) {
                user.addToServerPoints(3);
            }
        } else {
            optionsAdapter.showWrongAnswer(which, v, correctIndex);
            questions.get(questionIndex-1).setSuccess("wrong");
            playWrongSound();
            if (user != null) {
                user.addToServerCoins(-2);
            }
        }

        if (user != null) {
            updateScoreViews();
            // Overwrites the snapshot taken when the question was shown with the totals after this
            // answer.
            questions.get(questionIndex-1).setGems(user.getCoins());
            questions.get(questionIndex-1).setPoints(user.getPoints());
        }
        // Cancels before advancing so the timer's onFinish cannot also mark the question
        // "Unanswered" and schedule a second advance.
        cancelTimer();
        scheduleNextQuestion(false);
    }

    //To check if the provide string is integer or not
    public static boolean isNumeric(String text) {
        try {
            Integer.parseInt(text);
        } catch(NumberFormatException | NullPointerException e) {
            return false;
        }
        return true;
    }

    /**
     * Asynchronous; a null or empty body leaves questionsLoaded false and nothing starts, and a
     * failure only prints the stack trace.
     */
    private void requestQuestions(ApiCall apiCall, HashMap<String, String> map) {
        Call<List<QuizQuestion>> call = apiCall.QuestionsList(map);
        call.enqueue(new Callback<List<QuizQuestion>>() {
            @Override
            public void onResponse(@NonNull Call<List<QuizQuestion>> request, @NonNull Response<List<QuizQuestion>> response) {
                // This local list shadows the field; it is stored in the field through
                // QuizChallengeActivity.this.questions.
                List<QuizQuestion> questions = response.body();
                if (questions != null && questions.size() > 0) {
                    //To deduct 2 coins
                    // getCoins() includes the pending amount and setCoins() writes the base.
                    int remainingCoins = user.getCoins() - user.getToServerCoins() - 2;
                    user.setCoins(remainingCoins);
                    updateScoreViews();

                    QuizChallengeActivity.this.questions = questions;
                    questionsLoaded = true;

                    // The first question starts here only when the tour flag is set. Otherwise it
                    // starts when the guide is dismissed, which sets the flag.
                    if (user.isTourQuizChallenge()) {
                        scheduleNextQuestion(true);
                    }
                    //Report the topic if it is not yet in the user's played topics
                    CharSequence topicId = map.get(ResourceStrings.getTopicIdParam(context));
                    // getTopicsPlayed is split on ", " and compared entry by entry with the topic
                    // id string that was sent in the request.
                    if (!Arrays.asList(user.getTopicsPlayed().split(", ")).contains(topicId)) {
                        submitScoreUpdate();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<QuizQuestion>> request, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns a value from 0 to maxIndex inclusive. Callers pass size-1, so the result is a valid
     * list index.
     */
    private int randomIndex(int maxIndex) {
        // Example: maxIndex 2 gives 0, 1 or 2.
        Random random = new Random();
        return random.nextInt(maxIndex + 1);
    }

    /**
     * Called from onResume. It uses the stored secondsLeft, so a paused question continues instead
     * of starting over.
     */
    public void resumeTimer() {
        // Restarts the countdown from the seconds left when the activity was paused. The question
        // on screen is the one before questionIndex.
        final int maxTime = questions.get(Math.max(questionIndex-1, 0)).getTimeSecond();
        circleView.setMaxValue(maxTime);
        circleView.setTextMode(TextMode.TEXT); // text mode now is TEXT
        cancelTimer();
        // Adds one second because the first tick arrives just under the full duration; resuming at
        // 7 gives an 8000 ms timer whose first tick reads 7 again.
        secondsLeft = secondsLeft + 1;
        timer = new CountDownTimer(secondsLeft * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                secondsLeft = (int) (millisUntilFinished / 1000);
                secondsLeft = secondsLeft % 60;
                System.out.println(secondsLeft);
                // The circle's value is the elapsed time, maxTime minus the seconds left, while
                // its text shows the seconds left.
                circleView.setValue(maxTime-secondsLeft);
                circleView.setText(secondsLeft + "");
            }
            // On expiry the question on screen is marked "Unanswered", the shown seconds are
            // stored and the round moves on after the usual two seconds.
            public void onFinish() {
                cancel();
                questions.get(questionIndex-1).setSuccess("Unanswered");
                int secondsShown = 0;
                if (isNumeric(circleView.getText().trim())) {
                    secondsShown = Integer.parseInt(circleView.getText().trim());
                    questions.get(questionIndex-1).setTimeSecondSpend(secondsShown);
                }
                scheduleNextQuestion(false);
            }
        }.start();
    }

    /**
     * Does not cancel an earlier timer; scheduleNextQuestion calls cancelTimer before it runs
     * this.
     */
    public void startQuestionTimer(final int max_time) {
        circleView.setMaxValue(max_time);
        circleView.setTextMode(TextMode.TEXT); // text mode now is TEXT
        // One extra second makes the first tick read the full time: max_time 15 gives 16000 ms and
        // a first tick of 15.
        timer = new CountDownTimer((max_time * 1000) + 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                secondsLeft = (int) (millisUntilFinished / 1000);
                secondsLeft = secondsLeft % 60;
                System.out.println(secondsLeft);
                circleView.setValue(max_time - secondsLeft);
                circleView.setText(secondsLeft + "");
            }
            public void onFinish() {
                cancel();
                questions.get(questionIndex-1).setSuccess("Unanswered");
                int secondsShown = 0;
                if (isNumeric(circleView.getText().trim())) {
                    secondsShown = Integer.parseInt(circleView.getText().trim());
                    questions.get(questionIndex-1).setTimeSecondSpend(secondsShown);
                }
                scheduleNextQuestion(false);
            }
        }.start();
    }

    /**
     * Shows all three helps, used ones included, which then stay in view with their tint.
     */
    void showHelpButtons() {
        qTimer.setVisibility(View.VISIBLE);
        qFiftyFifty.setVisibility(View.VISIBLE);
        qAnswer.setVisibility(View.VISIBLE);
    }

    /**
     * Matches the answer letter case-insensitively; any other value gives row 0. buildOptions
     * adjusts the result afterwards.
     */
    void setCorrectAnswer(String correctAnswer) {
        String lowerCase = correctAnswer.toLowerCase();
        switch (lowerCase) {
            case "a":
                correctIndex = 0;
                break;
            case "b":
                correctIndex = 1;
                break;
            case "c":
                correctIndex = 2;
                break;
            case "d":
                correctIndex = 3;
                break;
            case "e":
                correctIndex = 4;
                break;
            default:
                correctIndex = 0;
                break;
        }
    }

    /**
     * The adapter's other answer path: it records the answer, result and time and plays the sound
     * like handleAnswer, but gives no highlight and no score change.
     */
    @Override
    public void onAnswerRequested(View view, QuizOption option, int index) {
        hideHelpButtons();

        //To record time Taken per question
        int secondsShown = 0;
        if (isNumeric(circleView.getText().trim())) {
            secondsShown = Integer.parseInt(circleView.getText().trim());
            questions.get(questionIndex-1).setTimeSecondSpend(secondsShown);
        }

        questions.get(questionIndex-1).setUserAnswer(indexToLetter(QuizActivity.letterIndex(questions.get(questionIndex-1), index)));
        if (index == correctIndex) {
            questions.get(questionIndex-1).setSuccess("right");
            playCorrectSound();
        } else {
            questions.get(questionIndex-1).setSuccess("wrong");
            playWrongSound();
        }
        cancelTimer();
        scheduleNextQuestion(false);
    }

    @Override
    public void onOptionClicked(View view, QuizOption option, int index) {
    }

    /**
     * Option card clicks are the path that scores and highlights.
     */
    @Override
    public void onOptionCardClicked(View view, QuizOption option, int index) {
        handleAnswer(index, view);
    }

    @Override
    public void onBackPressed() {
        // After finishing, the timer and the posted advance are stopped so that neither a timeout
        // nor a delayed advance can open PieChartActivity after the user has left.
        super.onBackPressed();
        cancelTimer();
        cancelPendingHandler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_challenge);
        context = QuizChallengeActivity.this;
        ButterKnife.bind(this);

        //Hide help buttons before loading of the question
        hideHelpButtons();

        //Load user preferences
        user = new UserPrefs(QuizChallengeActivity.this);

        //Set up for scrolling quiz question if it is long
        textQsn.setMovementMethod(new ScrollingMovementMethod());
        textQsn.setScrollbarFadingEnabled(false);
        // Limits the question text to a third of the screen height; longer text scrolls inside it.
        int maxQuestionHeight = DisplayUtils.getScreenHeight(this) / 3;
        textQsn.setMaxHeight(maxQuestionHeight);

        //Get the intent
        if (getIntent().getParcelableExtra("QuizTopicIntent") != null) {
            quizTopic = getIntent().getParcelableExtra("QuizTopicIntent");
            //Check user has played this topic before
            TopicProgress savedProgress = RealmManager.getInstance().findTopicProgress(quizTopic.getId(), BooleanConstants.TRUE_VALUE);
            int playedLevel = 0;
            if (savedProgress == null) {
                playedLevel = getIntent().getIntExtra("TOPIC_LEVEL_INTENT", 0);
            } else {
                playedLevel = (int) savedProgress.getPlayedCount().longValue();
            }

            // An explicit TOPIC_LEVEL_INTENT wins over the saved count; example: no extra and a
            // saved count of 20 gives topicLevel 20.
            topicLevel = getIntent().getIntExtra("TOPIC_LEVEL_INTENT", playedLevel);

            ArrayList<QuizQuestion> questions_list = getIntent().getParcelableArrayListExtra("QUESTIONS_LIST_INTENT");

            // A list passed in the intent starts at once, without a fetch and without waiting for
            // the guide.
            if (questions_list != null) {
                questions = getIntent().getParcelableArrayListExtra("QUESTIONS_LIST_INTENT");
                questionsLoaded = true;
                topicLevel = topicLevel - 10;
                scheduleNextQuestion(true);
            } else {
                //Start over once all levels of the topic are played
                if(quizTopic.getMaxLevel() <= playedLevel) {
                    topicLevel = 0;
                    RealmManager.getInstance().resetProgress(quizTopic, BooleanConstants.TRUE_VALUE);
                }
                fetchQuestions();
            }
        }

        //Setup media player and options list
        mediaPlayer = new MediaPlayer();
        // A grid with one column lays the options out as a single vertical list.
        layoutManager = new GridLayoutManager(this, 1);
        optionsList.setLayoutManager(layoutManager);
        optionsAdapter = new QuizAdapter();
        optionsList.setAdapter(optionsAdapter);
        optionsAdapter.setListener(QuizChallengeActivity.this);
        imageQsn.setVisibility(View.GONE);

        header.setText(quizTopic.getProfession());
        typeOfQsn.setText(quizTopic.getTopicName());
        updateScoreViews();

        // When the guide has not been seen, the helps are shown so the guide can point at them,
        // and the first fetched question waits until the guide is dismissed.
        if (!user.isTourQuizChallenge()) {
            showHelpButtons();
            showGuide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // secondsLeft keeps its last tick value after the cancel, and onResume restarts from it.
        if (questionsLoaded) {
            cancelTimer();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The timer runs for the question on screen, so not while the tour holds the first back.
        if (questionsLoaded && questionIndex > 0) {
            resumeTimer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
    }

    @OnClick({R.id.q_timer, R.id.q_fifty_fifty, R.id.q_answer})
    public void onViewClicked(View view) {
        // Each help works once: it animates the click, acts, sets its flag and tints its icon with
        // colorSecondary; later clicks do nothing.
        switch (view.getId()) {
            case R.id.q_timer:
                if (!timerUsed) {
                    UiUtils.animateClick(view,context);
                    startExtendedTimer();
                    timerUsed = true;
                    DrawableCompat.setTint(qTimer.getDrawable(), getResources().getColor(R.color.colorSecondary));
                }
                break;
            case R.id.q_fifty_fifty:
                if (!fiftyFiftyUsed) {
                    UiUtils.animateClick(view,context);
                    removeWrongOptions();
                    fiftyFiftyUsed = true;
                    DrawableCompat.setTint(qFiftyFifty.getDrawable(), getResources().getColor(R.color.colorSecondary));
                }
                break;
            case R.id.q_answer:
                if (!answerUsed) {
                    UiUtils.animateClick(view,context);
                    showRightAnswer();
                    answerUsed = true;
                    DrawableCompat.setTint(qAnswer.getDrawable(), getResources().getColor(R.color.colorSecondary));
                    // answerUsed is already true, so this hides only the helps that were not used
                    // and keeps the answer button in view.
                    hideHelpButtons();
                }
                break;
        }
    }

    /**
     * correctIndex is already shifted past blank options, so it is the right row of the list.
     */
    void showRightAnswer() {
        optionsAdapter.startAnswering(correctIndex);
    }

    /**
     * Hides two different wrong options chosen at random from the three letter positions that are
     * not the answer. After buildOptions, fifty-fifty stays visible only when all four options
     * were added, so these positions equal list rows.
     */
    void removeWrongOptions() {
        String correctAnswer = questions.get(questionIndex-1).getAnswer();
        List<Integer> wrong_indexes = new ArrayList<>();
        String lowerCase = correctAnswer.toLowerCase();
        switch (lowerCase) {
            case "a":
                wrong_indexes.add(1);
                wrong_indexes.add(2);
                wrong_indexes.add(3);
                break;
            case "b":
                wrong_indexes.add(0);
                wrong_indexes.add(2);
                wrong_indexes.add(3);
                break;
            case "c":
                wrong_indexes.add(1);
                wrong_indexes.add(0);
                wrong_indexes.add(3);
                break;
            case "d":
                wrong_indexes.add(1);
                wrong_indexes.add(2);
                wrong_indexes.add(0);
                break;
        }
        // Example: answer "b" gives [0, 2, 3]; a pick of 1 hides row 2 and leaves [0, 3] for the
        // second pick.
        int firstPick = randomIndex(wrong_indexes.size() - 1);
        int firstWrong = wrong_indexes.get(firstPick);
        optionsAdapter.hideOption(firstWrong);
        // firstPick is an int, so List.remove(int) removes that position, not a matching value,
        // which keeps the second pick from repeating the first.
        wrong_indexes.remove(firstPick);
        int secondWrong = wrong_indexes.get(randomIndex(wrong_indexes.size() - 1));
        optionsAdapter.hideOption(secondWrong);
    }

    /**
     * Used helps are left visible so their tinted state stays on screen.
     */
    void hideHelpButtons() {
        if (!timerUsed) {
            qTimer.setVisibility(View.INVISIBLE);
        }
        if (!fiftyFiftyUsed) {
            qFiftyFifty.setVisibility(View.INVISIBLE);
        }
        if (!answerUsed) {
            qAnswer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A three-step tour over the timer, fifty-fifty and answer helps. Clicking the highlighted
     * help moves the shared builder to the next one; any other view ends the tour.
     */
    void showGuide() {
        guideBuilder = new GuideView.GuideBuilder(context);
        guideBuilder.setTitle("+5 Sec");
        guideBuilder.setContentText("If you need more time to answer click this. \nyou can use this only once per level");
        guideBuilder.setGravity(GuideView.Gravity.center);
        guideBuilder.setDismissType(GuideView.DismissType.outside);
        guideBuilder.setTargetView(qTimer);
        guideBuilder.setGuideListener(new GuideView.GuideClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.q_timer:
                        guideBuilder.setTargetView(qFiftyFifty);
                        guideBuilder.setTitle("Fifty fifty");
                        guideBuilder.setContentText("Fifty Fifty will help you to find the correct answer.  \nyou can use this only once per level");
                        guideBuilder.build();
                        activeGuide = guideBuilder.build();
                        activeGuide.show();
                        break;
                    case R.id.q_fifty_fifty:
                        guideBuilder.setTargetView(qAnswer);
                        guideBuilder.setTitle("Right Answer");
                        guideBuilder.setContentText("It will show you the right answer.  \nyou can use this only once per level");
                        guideBuilder.build();
                        activeGuide = guideBuilder.build();
                        activeGuide.show();
                        break;
                    default:
                        // Questions that come later start on their own, as the flag is set, and
                        // show the helps again.
                        hideHelpButtons();
                        // If the fetch has not returned yet, requestQuestions starts the first
                        // question itself, because the flag is set on the next line before its
                        // callback runs.
                        if (questionsLoaded)
                            scheduleNextQuestion(true);
                        user.setTourQuizChallenge(true);
                        break;
                }
            }
        });
        activeGuide = guideBuilder.build();
        activeGuide.show();
    }

        /**
         * The previous player is released first so only one sound holds a player; sound plays only
         * when the user's sound-effect setting is on, and any exception is printed so answering
         * carries on.
         */
        public void playCorrectSound() {
            try {
                releaseMediaPlayer();
                if (user != null) {
                    if (user.isSoundEffect()) {
                        mediaPlayer = MediaPlayer.create(this, R.raw.correct);
                        mediaPlayer.start();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        public void playWrongSound() {
            try {
                releaseMediaPlayer();
                if (user != null) {
                    if (user.isSoundEffect()) {
                        mediaPlayer = MediaPlayer.create(this, R.raw.wrong);
                        mediaPlayer.start();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    /**
     * Starts a new countdown from the seconds left plus five and resets the circle's maximum to
     * match. Example: 7 seconds left gives maxTime 12 and a 13000 ms timer, with the circle
     * starting again from zero elapsed.
     */
    public void startExtendedTimer() {
        final int maxTime = secondsLeft + 5;
        circleView.setMaxValue(maxTime);
        circleView.setTextMode(TextMode.TEXT); // text mode now is TEXT
        cancelTimer();
        timer = new CountDownTimer((maxTime * 1000) + 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                secondsLeft = (int) (millisUntilFinished / 1000);
                secondsLeft = secondsLeft % 60;
                System.out.println(secondsLeft);
                circleView.setValue(maxTime - secondsLeft);
                circleView.setText(secondsLeft + "");
            }
            // On expiry the question is marked "Unanswered" and the round moves on, just as with
            // the normal timer.
            public void onFinish() {
                cancel();
                questions.get(questionIndex-1).setSuccess("Unanswered");
                int secondsShown = 0;
                if (isNumeric(circleView.getText().trim())) {
                    secondsShown = Integer.parseInt(circleView.getText().trim());
                    questions.get(questionIndex-1).setTimeSecondSpend(secondsShown);
                }
                scheduleNextQuestion(false);
            }
        }.start();
    }
}
