/*
 * Replays a finished quiz one question at a time so the player can review answers, timing and
 * rewards. onCreate reads the topic and question list from the launching intent, sets up the views
 * and shows the first question. showNextQuestion renders questions[questionIndex] after a short
 * delay and then advances the index. The index therefore always points one past the question on
 * screen, which is why Prev steps it back by two. Once the index passes the last question, the
 * next call opens PieChartActivity with the list, the topic and the incoming extras.
 */
package melletix.com.ipltrivia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.TextMode;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import melletix.com.ipltrivia.adapter.QuizAnsweredAdapter;
import melletix.com.ipltrivia.chart.PieChartActivity;
import melletix.com.ipltrivia.model.QuizOption;
import melletix.com.ipltrivia.model.QuizQuestion;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.retrofit.UserDataApi;
import melletix.com.ipltrivia.utils.DisplayUtils;
import melletix.com.ipltrivia.widget.RelativeLayoutHeight;

import java.util.ArrayList;
import java.util.List;

public class QuizAnsweredActivity extends AppCompatActivity
        implements QuizAnsweredAdapter.AnswerCallback {

    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.circleView)
    CircleProgressView circleView;
    @BindView(R.id.textQsn)
    TextView textQsn;
    @BindView(R.id.optionsList)
    RecyclerView optionsList;
    @BindView(R.id.dummy)
    View dummy;
    @BindView(R.id.qsnCount)
    TextView qsnCount;
    @BindView(R.id.typeOfQsn)
    TextView typeOfQsn;
    @BindView(R.id.imageQsn)
    ImageView imageQsn;
    @BindView(R.id.relativeLayout)
    RelativeLayoutHeight relativeLayout;
    @BindView(R.id.nextButton)
    Button nextButton;
    @BindView(R.id.prevButton)
    Button prevButton;
    @BindView(R.id.gemsIcon)
    ImageView gemsIcon;
    @BindView(R.id.gems)
    TextView gems;
    @BindView(R.id.pointsIcon)
    ImageView pointsIcon;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.close)
    ImageView close;


    QuizAnsweredAdapter optionsAdapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Holds this activity so the anonymous runnable and dialog listeners can use it as a Context.
     */
    QuizAnsweredActivity activity;
    /**
     * Replaced in onCreate by the list from the intent when one is present; that list is an
     * ArrayList, which the cast in showNextQuestion relies on.
     */
    List<QuizQuestion> questions = new ArrayList<QuizQuestion>();
    /**
     * Suffix appended to each question's gem count; onCreate switches it to " Coins" for challenge
     * quizzes.
     */
    String gemsLabel = " Gems";
    private Topic quizTopic;


    /**
     * Index of the question the next showNextQuestion call will display, from 0 up to
     * questions.size().
     */
    private int questionIndex = 0;

    // Marks the chosen option and the correct one for review
    private List<QuizOption> buildOptions(QuizQuestion question) {
        List<QuizOption> options = new ArrayList<QuizOption>();
        QuizOption option;
        // A null answer is replaced on the shared question object itself, so equalsIgnoreCase
        // below cannot fail and no option counts as chosen; the change also travels to the chart
        // with the list.
        if (question.getAnswered() == null)
            question.setAnswered("");
        int optCount = 0;
        if (null != question.getOptionA() && !question.getOptionA().trim().isEmpty()) {
            optCount++;
            option = new QuizOption("" + optCount, question.getOptionA(), false,false);
            if (question.getAnswered().equalsIgnoreCase("a")) {
                option.setClicked(true);
                if (question.getAnswered().equalsIgnoreCase(question.getAnswerAt())) {
                    option.setIsRight(true);
                } else {
                    option.setIsRight(false);
                }
            }
            // Runs after the chosen-option check, so the correct option ends up marked right even
            // when the player skipped or chose another.
            if ("a".equalsIgnoreCase(question.getAnswerAt())) {
                option.setClicked(true);
                option.setIsRight(true);
            }
            options.add(option);
        }

        if (null != question.getOptionB() && !question.getOptionB().trim().isEmpty()) {
            optCount++;
            option = new QuizOption("" + optCount, question.getOptionB(), false,false);
            if (question.getAnswered().equalsIgnoreCase("b")) {
                option.setClicked(true);
                if (question.getAnswered().equalsIgnoreCase(question.getAnswerAt())) {
                    option.setIsRight(true);
                } else {
                    option.setIsRight(false);
                }
            }
            if ("b".equalsIgnoreCase(question.getAnswerAt())) {
                option.setClicked(true);
                option.setIsRight(true);
            }
            options.add(option);

        }
        if (null != question.getOptionC() && !question.getOptionC().trim().isEmpty()) {
            optCount++;
            option = new QuizOption("" + optCount, question.getOptionC(), false,false);
            if (question.getAnswered().equalsIgnoreCase("c")) {
                option.setClicked(true);
                if (question.getAnswered().equalsIgnoreCase(question.getAnswerAt())) {
                    option.setIsRight(true);
                } else {
                    option.setIsRight(false);
                }
            }
            if ("c".equalsIgnoreCase(question.getAnswerAt())) {
                option.setClicked(true);
                option.setIsRight(true);
            }
            options.add(option);

        }
        if (null != question.getOptionD() && !question.getOptionD().trim().isEmpty()) {
            optCount++;
            option = new QuizOption("" + optCount, question.getOptionD(), false, false);
            if (question.getAnswered().equalsIgnoreCase("d")) {
                option.setClicked(true);
                if (question.getAnswered().equalsIgnoreCase(question.getAnswerAt())) {
                    option.setIsRight(true);
                } else {
                    option.setIsRight(false);
                }
            }
            if ("d".equalsIgnoreCase(question.getAnswerAt())) {
                option.setClicked(true);
                option.setIsRight(true);
            }
            options.add(option);

        }
        return options;
    }


    /**
     * Posting with a 100 ms delay means the runnable runs only after onCreate returns, once
     * optionsAdapter exists and gemsLabel has its final value. questionIndex is read when the
     * runnable runs, not when it is posted.
     */
    private void showNextQuestion() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int currQsn = questionIndex + 1;
                int totalQsn = questions.size();
                // True while questionIndex < size. With 5 questions and index 4, this shows "5 /
                // 5" and leaves the index at 5. The next call then takes the else branch.
                if (totalQsn >= currQsn) {
                    QuizQuestion question = questions.get(questionIndex);
                    String qsnCountTxt = currQsn + " / " + totalQsn;
                    qsnCount.setText(qsnCountTxt);
                    validateAnswer(question.getAnswerAt());
                    optionsAdapter.setItems(buildOptions(question));
                    textQsn.setText(question.getQuestion());
                    String gemScore = question.getGems() + gemsLabel;
                    String pointsScore = question.getPoints() + " Points";
                    gems.setText(gemScore);
                    points.setText(pointsScore);
                    updateProgress(question.getTimeSecond(), question.getTimeSecondSpend());
                    questionIndex++;
                } else {
                    // Fills the dial with the previous question's full time and shows the
                    // thumbs-up text. The index is not advanced, so it stays at size.
                    circleView.setValue(questions.get(questionIndex - 1).getTimeSecond());
                    circleView.setText(getString(R.string.thumb_up));
                    System.out.println("Completed");
                    Intent i = new Intent(activity, PieChartActivity.class);
                    i.putParcelableArrayListExtra("QUESTIONS_LIST_INTENT", (ArrayList<QuizQuestion>) questions);
                    i.putExtra("QuizTopicIntent", quizTopic);
                    // The chart gets back the quiz kind and level this screen was opened with.
                    i.putExtras(getIntent());
                    startActivity(i);
                }

            }
        }, 100);
    }

    void validateAnswer(String answer) {
        switch (answer.toLowerCase()) {
            case "a": {
                if ("a".equalsIgnoreCase(answer)) {

                } else {

                }
                break;
            }
            case "b": {
                if ("b".equalsIgnoreCase(answer)) {
                } else {

                }
                break;
            }
            case "c": {
                if ("c".equalsIgnoreCase(answer)) {
                } else {

                }
                break;
            }
            case "d": {
                if ("d".equalsIgnoreCase(answer)) {
                } else {

                }
                break;
            }
        }
    }

    /**
     * Shows the recorded seconds spent, or the full time if none were recorded, and fills the dial
     * with the remaining part. Example: total 30 and spent 12 give value 18 and text "12". Spent 0
     * gives value 0 and text "30".
     */
    public void updateProgress(int totalValue, int currentValue) {

        int secondsShown =  currentValue > 0 ? currentValue : totalValue;
        circleView.setMaxValue(totalValue);
        circleView.setTextMode(TextMode.TEXT); // to show text set to text-mode
        circleView.setValue(totalValue - secondsShown);
        circleView.setText("" + secondsShown);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_answered);
        activity = this;
        ButterKnife.bind(this);
        // Together with the max height below, this lets a long question scroll inside a third of
        // the screen instead of pushing the options down.
        textQsn.setMovementMethod(new ScrollingMovementMethod());
        textQsn.setScrollbarFadingEnabled(false);

        // Starts disabled and grey because the first question has nothing before it.
        prevButton.setEnabled(false);
        prevButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.grey_800));
        int height = DisplayUtils.getScreenHeight(this);
        textQsn.setMaxHeight(height / 3);


        if (null != getIntent().getParcelableExtra("QuizTopicIntent")) {
            quizTopic = getIntent().getParcelableExtra("QuizTopicIntent");
        }

        // Without this extra, nothing is shown and questions stays empty.
        if (null != getIntent().getParcelableArrayListExtra("QUESTIONS_LIST_INTENT")) {
            questions = getIntent().getParcelableArrayListExtra("QUESTIONS_LIST_INTENT");
            showNextQuestion();
        }
        // Challenge quizzes reuse the gems row for coins, changing its icon, colour and label.
        Boolean isChallengeQuiz = getIntent().getBooleanExtra("QUESTIONS_LIST_INTENT_CHALLENGE_QUIZ", false);

        if (isChallengeQuiz) {
            gemsIcon.setImageResource(R.drawable.icon_coin);
            gems.setTextColor(ContextCompat.getColor(this, R.color.colorCoins));
            gemsLabel = " Coins";
        }
        layoutManager = new GridLayoutManager(this, 1);
        optionsList.setLayoutManager(layoutManager);
        optionsAdapter = new QuizAnsweredAdapter();
        optionsList.setAdapter(optionsAdapter);
        optionsAdapter.setAnswerCallback(this);

        imageQsn.setVisibility(View.GONE);
        // quizTopic must have been supplied in the intent by this point, since its fields fill the
        // header.
        header.setText(quizTopic.getProfession());
        typeOfQsn.setText(quizTopic.getTopicName());

        circleView.setUnitVisible(false);
        UserDataApi.updateGemsCoinsPoints(activity);

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick({R.id.nextButton, R.id.prevButton, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nextButton:
                prevButton.setEnabled(true);
                prevButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorRedDark));
                // Next stays enabled on the last question: a click there opens the chart.
                showNextQuestion();
                break;
            case R.id.prevButton:
                // The index is one past the shown question, so subtracting 2 lands on the one
                // before. Example: showing question 3 (index 3) gives index 1, and question 2 is
                // shown. While question 1 or 2 is on screen, the index is reset to 0 and the first
                // question is shown again with Prev disabled.
                if (questionIndex <= 2) {
                    questionIndex = 0;
                    prevButton.setEnabled(false);
                    prevButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.grey_800));
                } else {
                    questionIndex -= 2;
                }
                nextButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGreen));
                nextButton.setEnabled(true);
                showNextQuestion();

                break;
            case R.id.close:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage(R.string.close_dialog);
                // Not cancelable, so only Yes or No dismisses the dialog; Yes ends this screen.
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton(getString(R.string.yess), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();

                    }
                });

                alertDialog.setNegativeButton(R.string.noo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alertDialog.create().show();
                break;
        }
    }
}
