/*
 * Runs one timed multiple-choice session for a topic passed in the intent. Questions come either
 * from the intent or from a server call for a batch of five starting at questionOffset. In both
 * cases scheduleNextQuestion shows them one at a time, maps the answer letter to a position among
 * the non-blank options and starts a countdown. A tap on an option card, or the countdown running
 * out, grades or marks the current question, updates the score, plays a sound and schedules the
 * next question after two seconds. After the last question the played count is checked against the
 * topic total, and the results screen opens with the annotated question list. The callbacks share
 * questionIndex, correctOption, secondsLeft, timer and handler.
 */
package melletix.com.ipltrivia;

import android.annotation.SuppressLint;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.TextMode;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import melletix.com.ipltrivia.utils.UserPrefs;
import melletix.com.ipltrivia.widget.RelativeLayoutHeight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizActivity extends AppCompatActivity implements QuizAdapter.AnswerListener {

  @BindView(R.id.relative_layout)
  RelativeLayoutHeight relativeLayout;
  @BindView(R.id.view)
  View view;
  @BindView(R.id.points)
  TextView points;
  @BindView(R.id.gems)
  TextView gems;
  @BindView(R.id.points_icon)
  ImageView pointsIcon;
  @BindView(R.id.gems_icon)
  ImageView gemsIcon;
  @BindView(R.id.qsn_count)
  TextView qsnCount;
  @BindView(R.id.text_qsn)
  TextView textQsn;
  @BindView(R.id.img_background)
  ImageView imgBackground;
  @BindView(R.id.image_qsn)
  ImageView imageQsn;
  @BindView(R.id.dummy)
  View dummy;
  @BindView(R.id.header)
  TextView header;
  @BindView(R.id.type_of_qsn)
  TextView typeOfQsn;
  @BindView(R.id.circle_view)
  CircleProgressView circleView;
  @BindView(R.id.options_list)
  RecyclerView optionsList;

  QuizAdapter adapter;
  Handler handler;
  MediaPlayer mediaPlayer;
  /**
   * Zero-based position of the correct answer among the options actually displayed;
   * setCorrectOption sets it from the answer letter and buildOptions then shifts it past blank
   * options.
   */
  int correctOption = 3;
  /**
   * Seconds remaining at the most recent timer tick; startTimer reads it to resume after onPause.
   */
  int secondsLeft = 0;
  QuizActivity activity;
  List<QuizQuestion> questions = new ArrayList<>();
  RecyclerView.LayoutManager layoutManager;
  CountDownTimer timer;
  private Topic topic;
  private Boolean questionsLoaded = false;
  /**
   * Number of questions shown so far; once the first one is shown, the question on screen is at
   * questionIndex - 1.
   */
  private int questionIndex = 0;
  private UserPrefs playerState;
  /**
   * How many of the topic's questions come before this batch; sent as the server offset and added
   * to the on-screen counter.
   */
  int questionOffset = 0;

  /**
   * Maps 0-4 to the letters a-e; any other index, including -1 from letterIndex, yields an empty
   * string.
   */
  private String optionLetter(int index) {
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
    }
    return "";
  }

  /**
   * Builds a card for each non-blank option, numbered 1, 2, ... in display order. It also lowers
   * correctOption once for each blank option before it, so the index points into the returned
   * list. Must run after setCorrectOption for the same question. Example: answer "d" gives 3; with
   * C blank, total is 2 when C is checked, 3 > 2, so correctOption becomes 2, the position of D.
   */
  private List<QuizOption> buildOptions(QuizQuestion question) {
    Boolean isSelected = false;
    Boolean isClicked = false;

    List<QuizOption> quizOptionList = new ArrayList<>();

    int total = 0;

    if (question.getOptionA() != null && !question.getOptionA().trim().isEmpty()) {
      total += 1;
      @SuppressLint("DefaultLocale")
      QuizOption quizOptionOne =
              new QuizOption("" + total, question.getOptionA().trim(), isSelected, isClicked);
      quizOptionList.add(quizOptionOne);
    } else {
      // Nothing precedes A, so any correct index above 0 lies after the blank.
      if (correctOption > 0) {
        correctOption -= 1;
      }
    }

    if (question.getOptionB() != null && !question.getOptionB().trim().isEmpty()) {
      total += 1;
      @SuppressLint("DefaultLocale")
      QuizOption quizOptionTwo =
              new QuizOption("" + total, question.getOptionB().trim(), isSelected, isClicked);
      quizOptionList.add(quizOptionTwo);
    } else {
      // total counts the options kept so far, which is the position this blank would have had;
      // only a correct index beyond it moves down.
      if (correctOption > total) {
        correctOption -= 1;
      }
    }

    if (question.getOptionC() != null && !question.getOptionC().trim().isEmpty()) {
      total += 1;
      @SuppressLint("DefaultLocale")
      QuizOption quizOptionThree =
              new QuizOption("" + total, question.getOptionC().trim(), isSelected, isClicked);
      quizOptionList.add(quizOptionThree);
    } else {
      if (correctOption > total) {
        correctOption -= 1;
      }
    }

    if (question.getOptionD() != null && !question.getOptionD().trim().isEmpty()) {
      total += 1;
      @SuppressLint("DefaultLocale")
      QuizOption quizOptionFour =
              new QuizOption("" + total, question.getOptionD().trim(), isSelected, isClicked);
      quizOptionList.add(quizOptionFour);
    } else {
      if (correctOption > total) {
        correctOption -= 1;
      }
    }

    return quizOptionList;
  }

  /**
   * Requests the next batch of five questions from questionOffset; once the offset reaches the
   * topic's question total nothing is requested and no question is shown.
   */
  private void loadQuestions() {
    if (questionOffset < topic.getTotalQsn()) {
      ApiCall apiCall = ApiServiceFactory.getApiCall(activity);
      HashMap<String, String> requestBody = new HashMap<>();

      requestBody.put(ResourceStrings.questionsAccessKeyParam(activity), ResourceStrings.getAccessKey(activity));
      requestBody.put(ResourceStrings.questionsOffsetParam(activity), String.valueOf(questionOffset));
      requestBody.put(ResourceStrings.questionsLimitParam(activity), 5 + "");
      requestBody.put(ResourceStrings.questionsCategoryParam(activity), topic.getCategoryId() + "");
      requestBody.put(ResourceStrings.questionsTopicParam(activity), topic.getId() + "");
      requestBody.put(ResourceStrings.questionsUserParam(activity), playerState.getId() + "");
      requestBody.put(ResourceStrings.questionsTypeParam(activity), "quiz");
      requestBody.put(ResourceStrings.questionsLanguageParam(activity), topic.getLanguageId() + "");

      fetchQuestions(apiCall, requestBody);
    }
  }

  /**
   * Reports the topic as completed through syncCompletedTopics; the body has the same fields as
   * syncProgress, and only the endpoint differs.
   */
  private void saveProgress() {
    HashMap<String, String> requestBody = new HashMap<>();
    requestBody.put(ResourceStrings.topicAccessKeyParam(activity), ResourceStrings.getAccessKey(activity));
    requestBody.put(ResourceStrings.topicCategoryParam(activity), topic.getCategoryId() + "");
    requestBody.put(ResourceStrings.topicIdParam(activity), topic.getId() + "");
    requestBody.put(ResourceStrings.topicLanguageParam(activity), topic.getLanguageId() + "");
    requestBody.put(ResourceStrings.topicUserParam(activity), playerState.getId() + "");
    requestBody.put(ResourceStrings.topicTypeParam(activity), "quiz");
    UserDataApi.syncCompletedTopics(activity, requestBody);
  }

  /**
   * Reports the topic as started through syncTopicUpdates; fetchQuestions calls it only when the
   * topic is not already in the player's ongoing list.
   */
  private void syncProgress() {
    HashMap<String, String> requestBody = new HashMap<>();
    requestBody.put(ResourceStrings.topicAccessKeyParam(activity), ResourceStrings.getAccessKey(activity));
    requestBody.put(ResourceStrings.topicCategoryParam(activity), topic.getCategoryId() + "");
    requestBody.put(ResourceStrings.topicIdParam(activity), topic.getId() + "");
    requestBody.put(ResourceStrings.topicLanguageParam(activity), topic.getLanguageId() + "");
    requestBody.put(ResourceStrings.topicUserParam(activity), playerState.getId() + "");
    requestBody.put(ResourceStrings.topicTypeParam(activity), "quiz");
    UserDataApi.syncTopicUpdates(activity, requestBody);
  }

  /**
   * Grades the tapped position against correctOption and records the answer, result, time and
   * score snapshot on the current question. It then stops the countdown and advances after a
   * two-second pause. A correct answer adds 2 to the points still to be sent to the server.
   */
  private void onOptionSelected(int optionPosition, View selectedView) {
    // The circle text is the number the countdown shows; the check skips storing it when the text
    // is not a number.
    if (isNumeric(circleView.getText().trim())) {
      int secondsShown = Integer.parseInt(circleView.getText().trim());
      questions.get(questionIndex - 1).setTimeSecondSpend(secondsShown);
    }
    // The letter is that of the option shown at this position: with C blank, tapping D (position
    // 2) records "d".
    String selectedANS = optionLetter(letterIndex(questions.get(questionIndex - 1), optionPosition));
    questions.get(questionIndex - 1).setAnswered(selectedANS);
    if (optionPosition == correctOption) {
      adapter.showCorrectAnswer(optionPosition, selectedView);
      questions.get(questionIndex - 1).setSuccess("right");
      playCorrectSound();
      if (playerState != null) {
        playerState.addToServerPoints(2);
      }
    } else {
      adapter.showWrongAnswer(optionPosition, selectedView, correctOption);
      questions.get(questionIndex - 1).setSuccess("wrong");
      playWrongSound();
    }

    // The totals stored here replace the pre-answer snapshot and travel with the question to the
    // results screen.
    if (playerState != null) {
      refreshScoreViews();
      questions.get(questionIndex - 1).setGems(playerState.getGems());
      questions.get(questionIndex - 1).setPoints(playerState.getPoints());
    }

    // Stopping the timer here keeps onFinish from marking the answered question Unanswered and
    // scheduling a second advance.
    cancelTimer();
    scheduleNextQuestion(false);
  }

  /**
   * The index in A-D of the option shown at this position, blank options skipped.
   */
  static int letterIndex(QuizQuestion question, int position) {
    String[] options = {question.getOptionA(), question.getOptionB(), question.getOptionC(), question.getOptionD()};
    for (int i = 0; i < options.length; i++) {
      // Because of the short-circuit, position only counts down on non-blank options. Example: A,
      // B, D filled, C blank, position 2: A takes it to 1, B to 0, C is skipped, D matches and 3
      // is returned.
      if (options[i] != null && !options[i].trim().isEmpty() && position-- == 0) {
        return i;
      }
    }
    // Reached when position is past the last non-blank option.
    return -1;
  }

  /**
   * Only card taps grade an answer; this callback and onAnswerRequested have no effect.
   */
  @Override
  public void onOptionClicked(View v, QuizOption quizOption, int position) {
  }

  @Override
  public void onOptionCardClicked(View v, QuizOption quizOption, int position) {
    onOptionSelected(position, v);
  }

  @Override
  public void onAnswerRequested(View v, QuizOption quizOption, int position) {
  }

  /**
   * True only when Integer.parseInt accepts the string; null and non-numeric text such as the
   * completion label give false.
   */
  public static boolean isNumeric(String strNum) {
    try {
      Integer.parseInt(strNum);
    } catch (NumberFormatException | NullPointerException nfe) {
      return false;
    }
    return true;
  }

  /**
   * Enqueues the batch request. An empty or missing body and a failed call both leave no questions
   * and questionsLoaded false, so no countdown starts.
   */
  private void fetchQuestions(ApiCall apiInterface, HashMap<String, String> requestBody) {
    apiInterface.QuestionsList(requestBody).enqueue(new Callback<List<QuizQuestion>>() {
      @Override
      public void onResponse(Call<List<QuizQuestion>> call, Response<List<QuizQuestion>> response) {
        List<QuizQuestion> questions = response.body();
        // Gems are charged only for a non-empty batch, 5 per batch.
        if (questions != null && questions.size() > 0) {
          // getGems() includes the pending amount and setGems() writes the base, so it is left out.
          int remainingGems = playerState.getGems() - playerState.getToServerGems() - 5;
          playerState.setGems(remainingGems);
          refreshScoreViews();
          // The list and flag are set before scheduling so that onPause and onResume treat the
          // countdown as active.
          QuizActivity.this.questions = questions;
          questionsLoaded = true;

          scheduleNextQuestion(true);

          // The ongoing list is a single string joined by ", "; the topic id sent in this request
          // is looked up in it.
          if (!Arrays.asList(playerState.getTopicsOngoing().split(", ")).contains(requestBody.get(ResourceStrings.questionsTopicParam(activity)))) {
            syncProgress();
          }
        }
      }

      @Override
      public void onFailure(Call<List<QuizQuestion>> call, Throwable t) {
        t.printStackTrace();

      }
    });
  }

  /**
   * Writes the player's current totals followed by their labels; does nothing without player
   * state.
   */
  private void refreshScoreViews() {
    if (playerState != null) {
      @SuppressLint("DefaultLocale") String points = playerState.getPoints() + " " + getString(R.string.points);
      @SuppressLint("DefaultLocale") String gems = playerState.getGems() + " " + getString(R.string.gem);
      QuizActivity.this.points.setText(points);
      QuizActivity.this.gems.setText(gems);
    }
  }

  /**
   * super finishes the activity; cancelling the countdown and any pending advance afterwards keeps
   * them from grading, recording plays or opening the results screen.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    cancelTimer();
    cancelPendingCallbacks();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_quiz);
    activity = this;
    ButterKnife.bind(this);
    playerState = new UserPrefs(activity);

    textQsn.setMovementMethod(new ScrollingMovementMethod());
    textQsn.setScrollbarFadingEnabled(false);
    int height = DisplayUtils.getScreenHeight(this);
    textQsn.setMaxHeight(height / 3);

    if (getIntent().getParcelableExtra("QuizTopicIntent") != null) {
      topic = getIntent().getParcelableExtra("QuizTopicIntent");
      int topicLevel;
      RealmManager realmManager = RealmManager.getInstance();

      // Saved Realm progress, when present, is the number of questions already played in this
      // topic and takes the place of the intent level.
      TopicProgress savedProgress = realmManager.findTopicProgress(topic.getId(), BooleanConstants.FALSE_VALUE);
      if (savedProgress == null) {
        topicLevel = getIntent().getIntExtra("TOPIC_LEVEL_INTENT", 0);
      } else {
        topicLevel = savedProgress.getPlayedCount().intValue();
      }

      // The TOPIC_LEVEL_INTENT extra, when present, wins here; topicLevel is only the fallback.
      questionOffset = getIntent().getIntExtra("TOPIC_LEVEL_INTENT", topicLevel);
      // A list passed in is used as the batch with no server call, and the offset is pulled back
      // by one batch of 5.
      if (getIntent().getParcelableArrayListExtra("QUESTIONS_LIST_INTENT") != null) {
        questions = getIntent().getParcelableArrayListExtra("QUESTIONS_LIST_INTENT");
        questionsLoaded = true;
        questionOffset -= 5;
        refreshScoreViews();
        scheduleNextQuestion(true);

      } else {
        // When the level has reached the topic's total, Realm progress is reset and the topic
        // starts again from offset 0.
        if (topic.getTotalQsn() <= topicLevel) {
          questionOffset = 0;
          realmManager.resetProgress(topic, BooleanConstants.FALSE_VALUE);
        }
        loadQuestions();
      }
    }

    mediaPlayer = new MediaPlayer();
    layoutManager = new GridLayoutManager(this, 1);
    optionsList.setLayoutManager(layoutManager);
    adapter = new QuizAdapter();
    optionsList.setAdapter(adapter);
    // Card taps reach onOptionCardClicked through this listener.
    adapter.setListener(this);
    imageQsn.setVisibility(View.GONE);
    header.setText(topic.getProfession());
    typeOfQsn.setText(topic.getTopicName());
  }

  /**
   * Turns the answer letter, in either case, into a zero-based index before buildOptions adjusts
   * it for blanks; an unrecognised letter selects the first option.
   */
  void setCorrectOption(String ans) {
    switch (ans.toLowerCase()) {
      case "a":
        correctOption = 0;
        break;
      case "b":
        correctOption = 1;
        break;
      case "c":
        correctOption = 2;
        break;
      case "d":
        correctOption = 3;
        break;
      case "e":
        correctOption = 4;
        break;
      default:
        correctOption = 0;
    }
  }

  /**
   * Passing null removes every runnable and message on this handler, including a pending advance.
   */
  private void cancelPendingCallbacks() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  /**
   * Setting the field to null lets the play methods and onDestroy see that no player is held.
   */
  private void releaseMediaPlayer() {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pauses the countdown only once questions are loaded; secondsLeft keeps the last value for
    // onResume.
    if (questionsLoaded) {
    cancelTimer();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // startTimer resumes from secondsLeft rather than from the question's full time.
    if (questionsLoaded) {
      startTimer();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    releaseMediaPlayer();
  }

  private void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  /**
   * Posts a step after 0 ms or 2000 ms. The step either shows the question at questionIndex and
   * starts its countdown, or, when none is left, finishes the topic and opens the results screen.
   * Any earlier pending step is removed first, so only the latest request runs. immediate is true
   * only right after a batch loads; otherwise a question was answered or timed out, and that play
   * is recorded in Realm.
   */
  private void scheduleNextQuestion(boolean immediate) {
    int delay = immediate ? 0 : 2000;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        int nextQuestion = questionIndex + 1;
        int totalQuestions = questions.size();
        cancelTimer();

        if (totalQuestions >= nextQuestion) {
          QuizQuestion nextQuestionData = questions.get(questionIndex);

          // The counter includes earlier batches: with offset 10, 5 questions and questionIndex 1
          // it reads "12 / 15".
          String countText = (nextQuestion + questionOffset) + " / " + (totalQuestions + questionOffset);
          qsnCount.setText(countText);

          // Order matters: buildOptions rewrites correctOption, so setCorrectOption must run
          // first.
          setCorrectOption(nextQuestionData.getAnswerAt());
          adapter.setItems(buildOptions(nextQuestionData));
          textQsn.setText(nextQuestionData.getQuestion());

          // Snapshot of the totals before answering; onOptionSelected overwrites it when the
          // question is answered.
          questions.get(questionIndex).setGems(playerState.getGems());
          questions.get(questionIndex).setPoints(playerState.getPoints());

          startTimerFor(nextQuestionData.getTimeSecond());
          // Incremented after the countdown starts, so callbacks find this question at
          // questionIndex - 1.
          questionIndex++;
          if (!immediate) {
            RealmManager.getInstance().recordPlay(topic, BooleanConstants.FALSE_VALUE);
          }
        } else {
          if (!immediate) {
            RealmManager.getInstance().recordPlay(topic, BooleanConstants.FALSE_VALUE);
          }
          TopicProgress progress = RealmManager.getInstance().findTopicProgress(topic.getId(), BooleanConstants.FALSE_VALUE);
          // The topic is reported as complete only once the Realm play count reaches the topic's
          // question total.
          if (progress.getPlayedCount() >= topic.getTotalQsn()) {
            saveProgress();
          }
          // Fills the circle and replaces the countdown number with the thumb_up string.
          circleView.setValue(questions.get(questionIndex - 1).getTimeSecond());
          circleView.setText(getString(R.string.thumb_up));
          System.out.println("Completed");
          Intent pieChartIntent = new Intent(activity, PieChartActivity.class);
          pieChartIntent.putParcelableArrayListExtra("QUESTIONS_LIST_INTENT", (ArrayList<? extends Parcelable>) questions);
          pieChartIntent.putExtra("QUESTIONS_LIST_INTENT_CHALLENGE_QUIZ", false);
          pieChartIntent.putExtra("QuizTopicIntent", topic);
          // The results screen is given the offset of the next batch.
          pieChartIntent.putExtra("TOPIC_LEVEL_INTENT", questionOffset + 5);
          startActivity(pieChartIntent);
          finish();
        }
      }
    }, delay);
  }

  /**
   * Releases any earlier player before creating a new one, so at most one is held; the sound plays
   * only when sound effects are on, and any failure is printed and ignored.
   */
  public void playCorrectSound() {
    try {
      releaseMediaPlayer();
      if (playerState != null && playerState.isSoundEffect()) {
        mediaPlayer = MediaPlayer.create(this, R.raw.correct);
        mediaPlayer.start();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same flow as playCorrectSound, with the wrong-answer sound.
   */
  public void playWrongSound() {
    try {
      releaseMediaPlayer();
      if (playerState != null && playerState.isSoundEffect()) {
        mediaPlayer = MediaPlayer.create(this, R.raw.wrong);
        mediaPlayer.start();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Resumes the countdown from the seconds left at the last tick, which secondsLeft holds. This
   * is used after onPause cancelled it.
   */
  public void startTimer() {
    // the question on screen is the one before questionIndex
    int limit = questions.get(Math.max(questionIndex - 1, 0)).getTimeSecond();
    // The maximum is the full limit, so the filled part shows elapsed time: a limit of 20 with 12
    // left fills 8.
    circleView.setMaxValue(limit);
    circleView.setTextMode(TextMode.TEXT); // text mode shows the text given to setText
    cancelTimer();
    // Adds one second back, matching the extra 1000 ms that startTimerFor gives its countdown.
    secondsLeft++;
    timer = new CountDownTimer(secondsLeft * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        secondsLeft = (int) (millisUntilFinished / 1000);
        secondsLeft = secondsLeft % 60;
        System.out.println(secondsLeft);
        circleView.setValue(limit - secondsLeft);
        circleView.setText("" + (secondsLeft));
      }

      @Override
      public void onFinish() {

        cancel();
        // On expiry the on-screen question is marked Unanswered and the next one follows after the
        // usual two seconds.
        questions.get(questionIndex - 1).setSuccess("Unanswered");
        if (isNumeric(circleView.getText().trim())) {
          int secondsShown = Integer.parseInt(circleView.getText().trim());
          questions.get(questionIndex - 1).setTimeSecondSpend(secondsShown);
        }
        scheduleNextQuestion(false);
      }

    }.start();
  }

  /**
   * Starts a fresh countdown for the question just shown, lasting seconds plus one extra second.
   * Each tick stores the whole seconds left in secondsLeft and fills the circle by the elapsed
   * part. Example: seconds 15 and a tick with 9400 ms left give secondsLeft 9 and a circle value
   * of 6.
   */
  public void startTimerFor(int seconds) {
    int time = seconds;
    circleView.setMaxValue(time);
    circleView.setTextMode(TextMode.TEXT); // text mode shows the text given to setText

    // countdowntimer is an abstract class, so extend it and fill in methods
    timer = new CountDownTimer((time * 1000) + 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        secondsLeft = (int) (millisUntilFinished / 1000);
        secondsLeft = secondsLeft % 60;
        System.out.println(secondsLeft);
        circleView.setValue(seconds - secondsLeft);
        circleView.setText("" + (secondsLeft));
      }

      @Override
      public void onFinish() {

        cancel();
        questions.get(questionIndex - 1).setSuccess("Unanswered");
        if (isNumeric(circleView.getText().trim())) {
          int secondsShown = Integer.parseInt(circleView.getText().trim());
          questions.get(questionIndex - 1).setTimeSecondSpend(secondsShown);
        }
        scheduleNextQuestion(false);
      }
    }.start();
  }
}
