/*
 * Binds a list of trivia questions to RecyclerView rows and turns a tap on an option into a
 * recorded vote. onBindViewHolder calls bindItem, which hides blank options and recomputes the
 * vote total, then hands off to bindQuestion. bindQuestion fills the text, merges any answer
 * stored in Realm, and chooses between quiz styling and poll result bars. A tap reaches onClick
 * through the holder stored as the option's tag; onClick updates the Question in place, redraws
 * via refreshOptionState, saves the answer with RealmManager and posts it through sendVote. The
 * Question objects in questions are shared state changed by both binding and clicks, and context
 * only exists once onCreateViewHolder has run.
 */
package melletix.com.ipltrivia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.db.AnsweredQuestion;
import melletix.com.ipltrivia.db.RealmManager;
import melletix.com.ipltrivia.model.Question;
import melletix.com.ipltrivia.model.StatusResponse;
import melletix.com.ipltrivia.retrofit.ApiCall;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.retrofit.ResourceStrings;
import melletix.com.ipltrivia.utils.UiUtils;
import melletix.com.ipltrivia.utils.UserPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> implements View.OnClickListener {


    /**
     * Taken from the parent view in onCreateViewHolder. Every binding and click path reads it, so
     * it is null until the first holder is created.
     */
    private Context context;

    /**
     * Held by reference: setQuestions stores the caller's list and getQuestions returns it.
     * Binding trims text, rewrites counts and may remove entries in place, so callers see those
     * changes.
     */
    private List<Question> questions = new ArrayList<>();




    /**
     * Called once the last row has been bound, so the owner can fetch more questions.
     */
    public interface LoadMoreListener {
        void onLastItemBound();
    }

    LoadMoreListener listener;
    /**
     * True until the load-more callback fires. Only the constructor sets it to true, so the
     * callback runs at most once per adapter.
     */
    private boolean pendingLoadMore;

    public void clearData() {


    }


    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * Throws NullPointerException on null, so every caller checks for null or passes a built
     * string.
     */
    private String trimText(String text) {
        return text.trim();

    }


    /**
     * Called from bindItem after blank options are hidden. It trims the texts inside the stored
     * Question itself, so later binds see already-trimmed values.
     */
    @SuppressLint("SetTextI18n")
    private void bindQuestion(ViewHolder holder) {
        // getAdapterPosition returns NO_POSITION (-1) when the holder is not tied to a row. This
        // lookup, and the same lookup in the other methods, relies on being called while the
        // holder is bound.
        int pos = holder.getAdapterPosition();

        if (questions.get(pos).getOptionA() != null)
            questions.get(pos).setOptionA(trimText(questions.get(pos).getOptionA()));

        if (questions.get(pos).getOptionB() != null)
            questions.get(pos).setOptionB(trimText(questions.get(pos).getOptionB()));

        if (questions.get(pos).getOptionC() != null)
            questions.get(pos).setOptionC(trimText(questions.get(pos).getOptionC()));

        if (questions.get(pos).getOptionD() != null)
            questions.get(pos).setOptionD(trimText(questions.get(pos).getOptionD()));

        if (questions.get(pos).getQuestion() != null)
            questions.get(pos).setQuestion(trimText(questions.get(pos).getQuestion()));



        Question question = questions.get(pos);
        // A stored record copies answered and answeredAt onto the question. With no record, the
        // question keeps the values it already had.
        AnsweredQuestion answeredQuestion = RealmManager.getInstance().findAnsweredQuestion(question.getId());


        if (answeredQuestion != null) {
            question.setAnswered(answeredQuestion.getAnswered());
            question.setAnsweredAt(answeredQuestion.getAnsweredAt());
        }

        holder.textQsn.setText(question.getQuestion());
        holder.optionValueA.setText(question.getOptionA());
        holder.optionValueB.setText(question.getOptionB());
        holder.optionValueC.setText(question.getOptionC());
        holder.optionValueD.setText(question.getOptionD());

        holder.resultOptionA.setText(question.getOptionA());
        holder.resultOptionB.setText(question.getOptionB());
        holder.resultOptionC.setText(question.getOptionC());
        holder.resultOptionD.setText(question.getOptionD());


        // Each slot routes its clicks to onClick and carries its holder as a tag, which is how
        // onClick finds the row.
        holder.optionA.setOnClickListener(this);
        holder.optionB.setOnClickListener(this);
        holder.optionC.setOnClickListener(this);
        holder.optionD.setOnClickListener(this);


        holder.optionA.setTag(holder);
        holder.optionB.setTag(holder);
        holder.optionC.setTag(holder);
        holder.optionD.setTag(holder);


        // Disabling the slots once the question is answered is what stops a second vote on the
        // same question.
        if (question.getAnswered()) {
            holder.optionA.setEnabled(false);
            holder.optionB.setEnabled(false);
            holder.optionC.setEnabled(false);
            holder.optionD.setEnabled(false);
        } else {
            holder.optionA.setEnabled(true);
            holder.optionB.setEnabled(true);
            holder.optionC.setEnabled(true);
            holder.optionD.setEnabled(true);
        }


        // Only the type "opinion", in any letter case, gets the opinion label and the quiz timer.
        // Every other type is labelled as a quiz.
        if (question.getType().equalsIgnoreCase("opinion")) {
            holder.time.setText(context.getString(R.string.opinion));
            holder.timeQuiz.setVisibility(View.VISIBLE);

        } else {
            holder.time.setText(context.getString(R.string.quiz));
            holder.timeQuiz.setVisibility(View.GONE);
        }


        // formatTimeLeft turns the end date into a label. The opinion vote count is set here only
        // when that label matches time_end; showResults also sets it for answered polls.
        String time = UiUtils.formatTimeLeft(question.getDateUntil(), context);
        holder.timeOpinion.setText(time);

        holder.votesCountQuiz.setText(question.getTotalVotes() + context.getString(R.string.votes));

        if (time.equalsIgnoreCase(context.getString(R.string.time_end))) {
            holder.votesCountOpinion.setText(question.getTotalVotes() + context.getString(R.string.votes));

        }


        // The holder must be tagged here, before the answered-poll branch below reads it back from
        // this same view.
        holder.ResultHeight.setTag(holder);


        // For an answered quiz with a wrong choice, the chosen slot gets the wrong style and a
        // cross, then the correct slot gets the right style and a tick. A matching or absent
        // choice only styles the correct slot. Letters are lowercased because styleOption matches
        // only lowercase a to d. Example: chosen "B", correct "c" gives styleOption("b", wrong)
        // and then styleOption("c", right).
        if (question.getAnswered() && !question.getType().equalsIgnoreCase("opinion")) {

            if (question.getAnsweredAt() != null && !question.getAnsweredAt().equalsIgnoreCase(question.getAnswerAt())) {
                styleOption(question.getAnsweredAt().toLowerCase(), holder, ContextCompat.getDrawable(context, R.drawable.oval_wrong),
                        ContextCompat.getDrawable(context, R.drawable.square_wrong),
                        ContextCompat.getColor(context, R.color.colorTextSecondary),
                        ContextCompat.getColor(context, R.color.colorWrong),
                        context.getString(R.string.cross));

                styleOption(question.getAnswerAt().toLowerCase(), holder, ContextCompat.getDrawable(context, R.drawable.oval_right),
                        ContextCompat.getDrawable(context, R.drawable.square_right),
                        ContextCompat.getColor(context, R.color.colorTextSecondary),
                        ContextCompat.getColor(context, R.color.colorRight),
                        context.getString(R.string.tick));
            } else {
                styleOption(question.getAnswerAt().toLowerCase(), holder, ContextCompat.getDrawable(context, R.drawable.oval_right),
                        ContextCompat.getDrawable(context, R.drawable.square_right),
                        ContextCompat.getColor(context, R.color.colorTextSecondary),
                        ContextCompat.getColor(context, R.color.colorRight),
                        context.getString(R.string.tick));
            }


        } else {

            // Polls, and quizzes not yet answered, get all four slots reset to the neutral poll
            // style with empty markers. This clears any marks left on a recycled holder.
            styleOption("a", holder, ContextCompat.getDrawable(context, R.drawable.content_poll),
                    ContextCompat.getDrawable(context, R.drawable.square_primary),
                    ContextCompat.getColor(context, R.color.colorTextSecondary),
                    ContextCompat.getColor(context, R.color.colorBackground),
                    "");

            styleOption("b", holder, ContextCompat.getDrawable(context, R.drawable.content_poll),
                    ContextCompat.getDrawable(context, R.drawable.square_primary),
                    ContextCompat.getColor(context, R.color.colorTextSecondary),
                    ContextCompat.getColor(context, R.color.colorBackground),
                    "");

            styleOption("c", holder, ContextCompat.getDrawable(context, R.drawable.content_poll),
                    ContextCompat.getDrawable(context, R.drawable.square_primary),
                    ContextCompat.getColor(context, R.color.colorTextSecondary),
                    ContextCompat.getColor(context, R.color.colorBackground),
                    "");

            styleOption("d", holder, ContextCompat.getDrawable(context, R.drawable.content_poll),
                    ContextCompat.getDrawable(context, R.drawable.square_primary),
                    ContextCompat.getColor(context, R.color.colorTextSecondary),
                    ContextCompat.getColor(context, R.color.colorBackground),
                    "");

            // An answered poll goes straight to the result bars. The holder comes back from the
            // ResultHeight tag set above.
            if (question.getAnswered()) {
                ViewHolder resultHolder = (ViewHolder) holder.ResultHeight.getTag();
                showResults(resultHolder);
            } else {
                // A recycled holder may still show a poll's results over faded options.
                holder.quizOptions.setAlpha(1);
                holder.quizOptions.setVisibility(View.VISIBLE);
                holder.opinionOptions.setVisibility(View.INVISIBLE);
            }


        }


    }

    /**
     * Animates the slot for a lowercase letter from a to d. Any other non-null letter matches no
     * case and returns without doing anything.
     */
    private void slideInOption(String letter, ViewHolder holder) {

        RelativeLayout option = null;
        switch (letter) {

            case "a":
                option = holder.optionA;
                break;
            case "b":
                option = holder.optionB;
                break;

            case "c":
                option = holder.optionC;
                break;

            case "d":
                option = holder.optionD;
                break;


        }
        if (option == null)
            return;


        UiUtils.slideInFromLeft(option);


    }

    /**
     * Styles one slot. titleBackground is the title badge background, textColor the value and
     * marker colour, and text the marker. letter must be a lowercase letter from a to d; anything
     * else leaves the holder unchanged.
     */
    private void styleOption(String letter, ViewHolder holder, Drawable slotBackground, Drawable titleBackground, int textColor, int titleColor, String text) {
        TextView answerView = null;

        switch (letter) {

            case "a":
                holder.optionA.setBackground(slotBackground);
                holder.optionTitleA.setBackground(titleBackground);
                holder.optionTitleA.setTextColor(titleColor);
                holder.optionValueA.setTextColor(textColor);
                holder.optionAnswerA.setTextColor(textColor);
                answerView = holder.optionAnswerA;
                break;

            case "b":
                holder.optionB.setBackground(slotBackground);
                holder.optionTitleB.setBackground(titleBackground);
                holder.optionTitleB.setTextColor(titleColor);
                holder.optionValueB.setTextColor(textColor);
                holder.optionAnswerB.setTextColor(textColor);
                answerView = holder.optionAnswerB;
                break;

            case "c":
                holder.optionC.setBackground(slotBackground);
                holder.optionTitleC.setBackground(titleBackground);
                holder.optionTitleC.setTextColor(titleColor);
                holder.optionValueC.setTextColor(textColor);
                holder.optionAnswerC.setTextColor(textColor);
                answerView = holder.optionAnswerC;
                break;

            case "d":
                holder.optionD.setBackground(slotBackground);
                holder.optionTitleD.setBackground(titleBackground);
                holder.optionTitleD.setTextColor(titleColor);
                holder.optionValueD.setTextColor(textColor);
                holder.optionAnswerD.setTextColor(textColor);
                answerView = holder.optionAnswerD;
                break;
        }

        if (answerView == null)
            return;

        answerView.setText(text);

    }


    /**
     * For a poll, this animates the result panel in and fades the options out. It sizes one bar
     * per option by its share of totalVotes, bolds a clear winner once the poll has ended, and
     * ticks the user's choice. For any other type, it puts the quiz options back and hides the
     * results.
     */
    private void showResults(ViewHolder holder) {


        int pos = holder.getAdapterPosition();
        Question question = questions.get(pos);

        if (question.getType().equalsIgnoreCase("opinion")) {
            holder.votesCountOpinion.setText(question.getTotalVotes() + context.getString(R.string.votes));
            holder.time.setText(context.getString(R.string.opinion));

            UiUtils.slideOutRight(holder.opinionOptions);

            UiUtils.slideInFromLeft(holder.opinionOptions);


            UiUtils.fadeOutAndHide(holder.quizOptions);


            int contentWidth = UiUtils.getContentWidth(context);

            // Integer division. A content width of 1080 px gives 10 px per percent, so a 100 % share
            // draws a 1000 px bar.
            int pixelsPerPercent = contentWidth / 100;

            // An option's percentage is count / (total / 100). Example: a total of 200 and a count
            // of 50 give 2.0 votes per percent and 25.0 %; at 10 px per percent, that bar is 250
            // px wide. A total of 0 makes a zero count give 0/0, which is NaN.
            Float votesPerPercent = (((float) question.getTotalVotes() / 100));

            Float a = ((float) question.getCountA() / votesPerPercent);
            Float b = ((float) question.getCountB() / votesPerPercent);
            Float c = ((float) question.getCountC() / votesPerPercent);
            Float d = ((float) question.getCountD() / votesPerPercent);


            // Bar widths in pixels, scaled from the percentages
            float aWidth = a * pixelsPerPercent;
            float bWidth = b * pixelsPerPercent;
            float cWidth = c * pixelsPerPercent;
            float dWidth = d * pixelsPerPercent;

            // Formatted with one decimal in the device locale, so the decimal separator may be a
            // comma.
            String aPercentage = (String.format(Locale.getDefault(), "%.1f", a) + " %");
            String bPercentage = (String.format(Locale.getDefault(), "%.1f", b) + " %");
            String cPercentage = (String.format(Locale.getDefault(), "%.1f", c) + " %");
            String dPercentage = (String.format(Locale.getDefault(), "%.1f", d) + " %");


            // String.format writes NaN as "NaN", and that text is replaced by "0 %". The bar for a
            // NaN share still gets width 0, because Math.round of NaN is 0.
            if (aPercentage.equalsIgnoreCase("NaN %")) {
                aPercentage = "0 %";
            }

            if (bPercentage.equalsIgnoreCase("NaN %")) {
                bPercentage = "0 %";
            }

            if (cPercentage.equalsIgnoreCase("NaN %")) {
                cPercentage = "0 %";
            }

            if (dPercentage.equalsIgnoreCase("NaN %")) {
                dPercentage = "0 %";
            }




            holder.rPercentageA.setText(aPercentage);
            holder.rPercentageB.setText(bPercentage);
            holder.rPercentageC.setText(cPercentage);
            holder.rPercentageD.setText(dPercentage);

            // The widths are written straight into the existing layout params. The requestLayout
            // calls further down make them take effect.
            holder.backgroundA.getLayoutParams().width = (Math.round(aWidth));
            holder.backgroundB.getLayoutParams().width = (Math.round(bWidth));
            holder.backgroundC.getLayoutParams().width = (Math.round(cWidth));
            holder.backgroundD.getLayoutParams().width = (Math.round(dWidth));


            // Every bar and label is reset to the default colour and weight first, because a
            // recycled holder may still carry an earlier winner's accent.
            holder.backgroundA.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFilledDefault));
            holder.backgroundB.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFilledDefault));
            holder.backgroundC.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFilledDefault));
            holder.backgroundD.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFilledDefault));
            for (TextView label : new TextView[]{holder.rPercentageA, holder.rPercentageB, holder.rPercentageC, holder.rPercentageD,
                    holder.resultOptionA, holder.resultOptionB, holder.resultOptionC, holder.resultOptionD}) {
                label.setTypeface(null, Typeface.NORMAL);
            }

            // Only an ended poll (end == 1) gets a highlighted winner, and only a strict maximum
            // counts. With a tie at the top, such as 40 %, 40 %, 20 %, 0 %, no bar is highlighted.
            if (questions.get(pos).getEnd() == 1) {

                if (a > b && a > c && a > d) {
                    holder.backgroundA.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                    holder.rPercentageA.setTypeface(holder.rPercentageA.getTypeface(), Typeface.BOLD);
                    holder.resultOptionA.setTypeface(holder.resultOptionA.getTypeface(), Typeface.BOLD);

                } else if (b > a && b > c && b > d) {
                    holder.backgroundB.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                    holder.rPercentageB.setTypeface(holder.rPercentageB.getTypeface(), Typeface.BOLD);
                    holder.resultOptionB.setTypeface(holder.resultOptionB.getTypeface(), Typeface.BOLD);
                } else if (c > a && c > b && c > d) {
                    holder.backgroundC.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                    holder.rPercentageC.setTypeface(holder.rPercentageC.getTypeface(), Typeface.BOLD);
                    holder.resultOptionC.setTypeface(holder.resultOptionC.getTypeface(), Typeface.BOLD);
                } else if (d > a && d > b && d > c) {
                    holder.backgroundD.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                    holder.rPercentageD.setTypeface(holder.rPercentageD.getTypeface(), Typeface.BOLD);
                    holder.resultOptionD.setTypeface(holder.resultOptionD.getTypeface(), Typeface.BOLD);
                }
            }

            // Marks the user's own option in its result row with a tick. showChosenAnswer switches
            // on the letter, so a null answeredAt must be filtered out first.
            if (questions.get(pos).getAnswered())
                if (questions.get(pos).getAnsweredAt() != null)
                    showChosenAnswer(questions.get(pos).getAnsweredAt(), holder, context.getString(R.string.tick));



            holder.backgroundA.requestLayout();
            holder.backgroundB.requestLayout();
            holder.backgroundC.requestLayout();
            holder.backgroundD.requestLayout();


        } else {
            // Any non-opinion type shows the quiz options again. INVISIBLE hides the result panel
            // but keeps its layout space.
            holder.time.setText(context.getString(R.string.quiz));
            holder.quizOptions.setVisibility(View.VISIBLE);


            holder.opinionOptions.requestLayout();
            holder.opinionOptions.setVisibility(View.INVISIBLE);


            holder.quizOptions.requestLayout();
        }


    }

    /**
     * Redraws a quiz row after a tap. If answered, it updates the vote label, styles the chosen
     * and correct slots as bindQuestion does, and then animates the correct slot in. If not
     * answered, it resets all four slots to the neutral poll style.
     */
    private void showQuizResult(ViewHolder holder) {

        int pos = holder.getAdapterPosition();
        Question question = questions.get(pos);

        if (question.getAnswered()) {

            holder.votesCountQuiz.setText(trimText((question.getTotalVotes() + context.getString(R.string.votes))));


            if (question.getAnsweredAt() != null && !question.getAnsweredAt().equalsIgnoreCase(question.getAnswerAt())) {
                styleOption(question.getAnsweredAt().toLowerCase(), holder, ContextCompat.getDrawable(context, R.drawable.oval_wrong),
                        ContextCompat.getDrawable(context, R.drawable.square_wrong),
                        ContextCompat.getColor(context, R.color.colorTextSecondary),
                        ContextCompat.getColor(context, R.color.colorWrong),
                        context.getString(R.string.cross));

                styleOption(question.getAnswerAt().toLowerCase(), holder, ContextCompat.getDrawable(context, R.drawable.oval_right),
                        ContextCompat.getDrawable(context, R.drawable.square_right),
                        ContextCompat.getColor(context, R.color.colorTextSecondary),
                        ContextCompat.getColor(context, R.color.colorRight),
                        context.getString(R.string.tick));
            } else {
                styleOption(question.getAnswerAt().toLowerCase(), holder, ContextCompat.getDrawable(context, R.drawable.oval_right),
                        ContextCompat.getDrawable(context, R.drawable.square_right),
                        ContextCompat.getColor(context, R.color.colorTextSecondary),
                        ContextCompat.getColor(context, R.color.colorRight),
                        context.getString(R.string.tick));
            }



            // The correct letter is lowercased like the others; slideInOption ignores anything
            // outside a to d.
            slideInOption(question.getAnswerAt().toLowerCase(), holder);

        } else {


            styleOption("a", holder, ContextCompat.getDrawable(context, R.drawable.content_poll),
                    ContextCompat.getDrawable(context, R.drawable.square_primary),
                    ContextCompat.getColor(context, R.color.colorTextSecondary),
                    ContextCompat.getColor(context, R.color.colorBackground),
                    "");

            styleOption("b", holder, ContextCompat.getDrawable(context, R.drawable.content_poll),
                    ContextCompat.getDrawable(context, R.drawable.square_primary),
                    ContextCompat.getColor(context, R.color.colorTextSecondary),
                    ContextCompat.getColor(context, R.color.colorBackground),
                    "");

            styleOption("c", holder, ContextCompat.getDrawable(context, R.drawable.content_poll),
                    ContextCompat.getDrawable(context, R.drawable.square_primary),
                    ContextCompat.getColor(context, R.color.colorTextSecondary),
                    ContextCompat.getColor(context, R.color.colorBackground),
                    "");

            styleOption("d", holder, ContextCompat.getDrawable(context, R.drawable.content_poll),
                    ContextCompat.getDrawable(context, R.drawable.square_primary),
                    ContextCompat.getColor(context, R.color.colorTextSecondary),
                    ContextCompat.getColor(context, R.color.colorBackground),
                    "");




        }
    }

    /**
     * Called from onClick after the model has been updated, so it sees the new answer. The type
     * "quiz" goes to showQuizResult and every other type goes to showResults, using the holder
     * taken from the ResultHeight tag.
     */
    private void refreshOptionState(ViewHolder holder) {

        int pos = holder.getAdapterPosition();
        Question question = questions.get(pos);


        if (question.getAnswered()) {
            holder.optionA.setEnabled(false);
            holder.optionB.setEnabled(false);
            holder.optionC.setEnabled(false);
            holder.optionD.setEnabled(false);
        } else {
            holder.optionA.setEnabled(true);
            holder.optionB.setEnabled(true);
            holder.optionC.setEnabled(true);
            holder.optionD.setEnabled(true);
        }

        if (question.getType().equalsIgnoreCase("quiz")) {
            showQuizResult(holder);
        } else {
            ViewHolder resultHolder = (ViewHolder) holder.ResultHeight.getTag();
            showResults(resultHolder);
        }

    }


    /**
     * pendingLoadMore starts true, so the first bind of the last row can request more questions.
     */
    public HomeAdapter() {
        pendingLoadMore = true;
    }

    /**
     * Every row uses the same adapter_question layout. The root view also gets this adapter as its
     * click listener, but onClick returns early for any view whose tag is null.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_question, viewGroup, false);

        // Kept for later binds and clicks. Each new holder overwrites it with its parent's
        // context.
        this.context = viewGroup.getContext();

        UserPrefs preferences = new UserPrefs(context);


        view.setOnClickListener(this);

        return new ViewHolder(view);


    }

    /**
     * Reads the chosen letter and the id from the Question, so onClick must set answeredAt before
     * calling this. The field keys and the client value are read from ResourceStrings. The call is
     * enqueued, so Retrofit runs it asynchronously and this method returns at once.
     */
    private void sendVote(ViewHolder holder, ApiCall apiCall) {

        int pos = holder.getAdapterPosition();
        Question question = questions.get(pos);

        Map<String, String> data = new HashMap<>();
        data.put(ResourceStrings.getClientKey(context), ResourceStrings.getClientValue(context));
        // String concatenation turns a null answeredAt into the text "null".
        data.put(ResourceStrings.getAnswerKey(context), question.getAnsweredAt() + "");
        data.put(ResourceStrings.getQuestionIdKey(context), question.getId() + "");

        Call<StatusResponse> call = apiCall.UpdateVotes(data);
        call.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
            }
        });

    }




    /**
     * All four markers are cleared first, so a recycled holder shows at most one. letter must be a
     * lowercase letter from a to d; any other value leaves all four blank.
     */
    private void showChosenAnswer(String letter, ViewHolder holder, String text) {

        holder.rChosenA.setText("");
        holder.rChosenB.setText("");
        holder.rChosenC.setText("");
        holder.rChosenD.setText("");

        // A switch on a null String throws NullPointerException, which is why showResults checks
        // answeredAt for null before calling.
        switch (letter) {

            case "a":
                holder.rChosenA.setText(text);
                break;
            case "b":
                holder.rChosenB.setText(text);
                break;

            case "c":
                holder.rChosenC.setText(text);
                break;

            case "d":
                holder.rChosenD.setText(text);
                break;


        }


    }

    /**
     * Entry point from onBindViewHolder. It first makes all four slots and their result rows
     * visible and titles them 1 to 4, because a recycled holder may still carry an earlier row's
     * hiding and renumbering. It then hides blank options, recomputes the total and binds the
     * rest.
     */
    private void bindItem(final ViewHolder holder) {

        holder.optionA.setVisibility(View.VISIBLE);
        holder.rOptionA.setVisibility(View.VISIBLE);
        holder.optionB.setVisibility(View.VISIBLE);
        holder.rOptionB.setVisibility(View.VISIBLE);
        holder.optionC.setVisibility(View.VISIBLE);
        holder.rOptionC.setVisibility(View.VISIBLE);
        holder.optionD.setVisibility(View.VISIBLE);
        holder.rOptionD.setVisibility(View.VISIBLE);

        holder.optionTitleA.setText("1");
        holder.optionTitleB.setText("2");
        holder.optionTitleC.setText("3");
        holder.optionTitleD.setText("4");

        int pos = holder.getAdapterPosition();
        Question question = questions.get(pos);

        emptyOptionCount = 0;

        // A blank or missing option is hidden and its count forced to 0, so it adds nothing to the
        // total or to the percentages.
        if (question.getOptionA() == null || question.getOptionA().trim().isEmpty()) {
            questions.get(holder.getAdapterPosition()).setCountA(0);
            hideOptionSlot("a", holder);
            emptyOptionCount = 1;
        }

        if (question.getOptionB() == null || question.getOptionB().trim().isEmpty()) {
            questions.get(holder.getAdapterPosition()).setCountB(0);
            hideOptionSlot("b", holder);
            emptyOptionCount = 1;
        }

        if (question.getOptionC() == null || question.getOptionC().trim().isEmpty()) {
            questions.get(holder.getAdapterPosition()).setCountC(0);
            hideOptionSlot("c", holder);

            emptyOptionCount = 1;
        }

        if (question.getOptionD() == null || question.getOptionD().trim().isEmpty()) {
            questions.get(holder.getAdapterPosition()).setCountD(0);
            hideOptionSlot("d", holder);
            emptyOptionCount = 1;
        }

        // The total is rebuilt from the four counts, which replaces any total the question arrived
        // with. Example: counts 3, 4, 5, 2 with C blank give 3 + 4 + 0 + 2 = 9.
        questions.get(holder.getAdapterPosition())
                .setTotalVotes(questions.get(holder.getAdapterPosition()).getCountA() +
                        questions.get(holder.getAdapterPosition()).getCountB() +
                        questions.get(holder.getAdapterPosition()).getCountC() +
                        questions.get(holder.getAdapterPosition()).getCountD());

        if (emptyOptionCount == 4) {

            questions.remove(holder.getAdapterPosition());
            notifyItemRemoved(holder.getAdapterPosition());

        } else {
            bindQuestion(holder);
        }

    }

    int emptyOptionCount = 0;

    // Hides an empty option and renumbers the titles of the remaining ones
    private void hideOptionSlot(String letter, ViewHolder holder) {

        // Each case renumbers the titles as though only its own slot were hidden. For example, a
        // blank C leaves A as 1, B as 2 and D as 3.
        switch (letter) {

            case "a":
                holder.optionA.setVisibility(View.GONE);
                holder.rOptionA.setVisibility(View.GONE);
                holder.optionTitleB.setText("1");
                holder.optionTitleC.setText("2");
                holder.optionTitleD.setText("3");
                break;
            case "b":
                holder.optionB.setVisibility(View.GONE);
                holder.rOptionB.setVisibility(View.GONE);
                holder.optionTitleA.setText("1");
                holder.optionTitleC.setText("2");
                holder.optionTitleD.setText("3");
                break;

            case "c":
                holder.optionC.setVisibility(View.GONE);
                holder.rOptionC.setVisibility(View.GONE);
                holder.optionTitleA.setText("1");
                holder.optionTitleB.setText("2");
                holder.optionTitleD.setText("3");
                break;

            case "d":
                holder.optionD.setVisibility(View.GONE);
                holder.rOptionD.setVisibility(View.GONE);
                holder.optionTitleA.setText("1");
                holder.optionTitleB.setText("2");
                holder.optionTitleC.setText("3");
                break;


        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }


    /**
     * The position argument is not used; the holder's adapter position is read instead.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bindItem(holder);

        // Fires the listener when the last row is bound. If no listener is set yet,
        // pendingLoadMore stays true so a later bind of the last row can still fire it.
        boolean shouldLoadMore = holder.getAdapterPosition() == questions.size() - 1;
        if (shouldLoadMore && pendingLoadMore) {
            if (listener != null) {
                listener.onLastItemBound();
                pendingLoadMore = false;
            }
        }

    }


    /**
     * Records a vote. The tag gives the holder and its row; the model is updated and the slots
     * redrawn, then the answer is saved to Realm and sent to the server.
     */
    @Override
    public void onClick(View v) {

        // Only views tagged with a holder are handled. bindQuestion tags the four option slots
        // with their holder.
        if (v.getTag() == null)
            return;


        ViewHolder holder = (ViewHolder) v.getTag();
        int pos = holder.getAdapterPosition();

        // The total and the answered flag change before the switch, for any tagged view. The
        // matching count is then raised by one: a total of 9 with A at 4 becomes 10, with A at 5.
        int previousCount = questions.get(pos).getTotalVotes();
        questions.get(pos).setTotalVotes(previousCount + 1);
        questions.get(pos).setAnswered(true);

        switch (v.getId()) {

            case R.id.optionA:
                // The choice is stored as a lowercase letter, the form that styleOption,
                // slideInOption and showChosenAnswer switch on.
                questions.get(pos).setAnsweredAt("a");
                int a = questions.get(pos).getCountA();
                questions.get(pos).setCountA(a + 1);
                refreshOptionState(holder);
                break;
            case R.id.optionB:
                questions.get(pos).setAnsweredAt("b");
                int b = questions.get(pos).getCountB();
                questions.get(pos).setCountB(b + 1);
                refreshOptionState(holder);
                break;


            case R.id.optionC:
                questions.get(pos).setAnsweredAt("c");
                int c = questions.get(pos).getCountC();
                questions.get(pos).setCountC(c + 1);
                refreshOptionState(holder);
                break;


            case R.id.optionD:
                questions.get(pos).setAnsweredAt("d");
                int d = questions.get(pos).getCountD();
                questions.get(pos).setCountD(d + 1);
                refreshOptionState(holder);
                break;


            default:

                break;

        }

        // Saved after the switch, so the stored record has the chosen letter. bindQuestion reads
        // answered and answeredAt back from this record on later binds.
        RealmManager.getInstance().saveAnsweredQuestion(questions.get(pos));


        // sendVote reads answeredAt from the model, so it must come after the switch.
        ApiCall call = ApiServiceFactory.getApiCall(context);

        sendVote(holder, call);


    }


    /**
     * Redraws every row from the current list. Each bind re-reads Realm and recomputes the totals.
     */
    public void reload() {


        this.notifyDataSetChanged();
    }

    public void setListener(LoadMoreListener mListener) {
        this.listener = mListener;

    }

    /**
     * Stores the given list itself rather than a copy, then redraws all rows.
     */
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
        this.notifyDataSetChanged();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, through
     * HomeAdapter$ViewHolder_ViewBinding, which assigns them directly. For that reason they cannot
     * be private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @BindView(R.id.ivUserProfilePhoto)
        SimpleDraweeView ivUserProfilePhoto;

        @BindView(R.id.userName)
        TextView userName;

        @BindView(R.id.userUniqueId)
        TextView userUniqueId;

        @BindView(R.id.time)
        TextView time;


        @BindView(R.id.textQsn)
        TextView textQsn;

        @BindView(R.id.optionTitleA)
        TextView optionTitleA;
        @BindView(R.id.optionValueA)
        TextView optionValueA;
        @BindView(R.id.optionAnswerA)
        TextView optionAnswerA;
        /**
         * optionA to optionD are the tappable slots. Their ids select the letter in onClick.
         */
        @BindView(R.id.optionA)
        RelativeLayout optionA;


        @BindView(R.id.optionTitleB)
        TextView optionTitleB;
        @BindView(R.id.optionValueB)
        TextView optionValueB;
        @BindView(R.id.optionAnswerB)
        TextView optionAnswerB;
        @BindView(R.id.optionB)
        RelativeLayout optionB;

        @BindView(R.id.optionTitleC)
        TextView optionTitleC;
        @BindView(R.id.optionValueC)
        TextView optionValueC;
        @BindView(R.id.optionAnswerC)
        TextView optionAnswerC;
        @BindView(R.id.optionC)
        RelativeLayout optionC;


        @BindView(R.id.optionTitleD)
        TextView optionTitleD;
        @BindView(R.id.optionValueD)
        TextView optionValueD;
        @BindView(R.id.optionAnswerD)
        TextView optionAnswerD;
        @BindView(R.id.optionD)
        RelativeLayout optionD;

        @BindView(R.id.votesCountQuiz)
        TextView votesCountQuiz;

        @BindView(R.id.timeQuiz)
        TextView timeQuiz;

        @BindView(R.id.quizOptions)
        ConstraintLayout quizOptions;

        @BindView(R.id.dummyA)
        View dummyA;


        /**
         * backgroundA to backgroundD are the result bars whose pixel width showResults sets from
         * each option's share.
         */
        @BindView(R.id.backgroundA)
        View backgroundA;

        @BindView(R.id.resultOptionA)
        TextView resultOptionA;

        /**
         * The rChosen views show a tick beside the user's own option in the result list.
         */
        @BindView(R.id.rChosenA)
        TextView rChosenA;

        @BindView(R.id.rPercentageA)
        TextView rPercentageA;

        /**
         * The rOption rows are hidden together with their option slot when that option is blank.
         */
        @BindView(R.id.rOptionA)
        ConstraintLayout rOptionA;


        @BindView(R.id.dummyB)
        View dummyB;


        @BindView(R.id.backgroundB)
        View backgroundB;

        @BindView(R.id.resultOptionB)
        TextView resultOptionB;

        @BindView(R.id.rChosenB)
        TextView rChosenB;

        @BindView(R.id.rPercentageB)
        TextView rPercentageB;

        @BindView(R.id.rOptionB)
        ConstraintLayout rOptionB;

        @BindView(R.id.dummyC)
        View dummyC;


        @BindView(R.id.backgroundC)
        View backgroundC;

        @BindView(R.id.resultOptionC)
        TextView resultOptionC;

        @BindView(R.id.rChosenC)
        TextView rChosenC;

        @BindView(R.id.rPercentageC)
        TextView rPercentageC;

        @BindView(R.id.rOptionC)
        ConstraintLayout rOptionC;

        @BindView(R.id.dummyD)
        View dummyD;


        @BindView(R.id.backgroundD)
        View backgroundD;

        @BindView(R.id.resultOptionD)
        TextView resultOptionD;

        @BindView(R.id.rChosenD)
        TextView rChosenD;

        @BindView(R.id.rPercentageD)
        TextView rPercentageD;

        @BindView(R.id.rOptionD)
        ConstraintLayout rOptionD;


        @BindView(R.id.votesCountOpinion)
        TextView votesCountOpinion;

        @BindView(R.id.timeOpinion)
        TextView timeOpinion;


        @BindView(R.id.opinionOptions)
        ConstraintLayout opinionOptions;


        /**
         * Once bindQuestion has run, this view's tag holds the holder itself. The poll result
         * paths read the holder back from here.
         */
        @BindView(R.id.ResultHeight)
        View ResultHeight;


    }


}
