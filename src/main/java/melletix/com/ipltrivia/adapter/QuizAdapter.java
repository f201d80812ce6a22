/*
 * Displays the answer options of one quiz question as rows. Each row has a title, a value and an
 * answer mark, and is styled right or wrong once its option is marked clicked. The first tap locks
 * input and reports the option to the AnswerListener, which passes on the id of the view that was
 * tapped. Callers then use showCorrectAnswer, showWrongAnswer, hideOption or startAnswering to
 * change option flags and restyle rows. startAnswering also sets awaitingAnswer, so the next bind
 * of a visible row performs a click on its card, which onClick turns into onAnswerRequested.
 * setItems replaces the options and resets both flags.
 */
package melletix.com.ipltrivia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.model.QuizOption;

import java.util.ArrayList;
import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<QuizOption> items = new ArrayList<>();
    private AnswerListener listener;
    /**
     * Set by the first tap and by startAnswering, and cleared only in setItems. As a result, at
     * most one tap per question reaches onOptionClicked or onOptionCardClicked.
     */
    private boolean answerLocked = false;
    /**
     * Set by startAnswering and cleared by the first bind or click that consumes it.
     */
    private boolean awaitingAnswer = false;

    public QuizAdapter() {
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position has its own view type, so a holder is only ever recycled into the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindOption(holder, position);
    }

    private void bindOption(ViewHolder holder, int position) {
        final QuizOption option = items.get(position);

        holder.itemView.setTag(holder);
        // Selected options become invisible and unclickable. INVISIBLE keeps the row's space, so
        // the other options do not shift.
        if (option.getSelected()) {
            holder.itemView.setClickable(false);
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setClickable(true);
            holder.itemView.setVisibility(View.VISIBLE);
            // The forced click happens on whichever visible row binds first, not necessarily the
            // position passed to startAnswering.
            if(awaitingAnswer){
                holder.optionCard.performClick();
                awaitingAnswer = false;
            }
            holder.optionTitle.setText(option.getOptionType());
            holder.optionValue.setText(option.getOptionValue());

            // Neutral styling is applied first and then overwritten if the option is clicked, so a
            // rebound holder never keeps old right or wrong colours.
            styleOption(holder
                    , ContextCompat.getDrawable(context, R.drawable.content_quiz)
                    , ContextCompat.getDrawable(context, R.drawable.square_quiz)
                    , ContextCompat.getColor(context, R.color.colorTextPrimary)
                    , ContextCompat.getColor(context, R.color.colorPrimary)
                    , "");

            if (option.getClicked()) {
                Drawable cardBackground, titleBackground;
                int textColor, titleColor;
                String answerText;
                if (option.getIsRight()) {
                    cardBackground = ContextCompat.getDrawable(context, R.drawable.oval_right);
                    titleBackground = ContextCompat.getDrawable(context, R.drawable.square_right);
                    textColor = ContextCompat.getColor(context, R.color.colorTextPrimary);
                    titleColor = ContextCompat.getColor(context, R.color.colorRight);
                    answerText = context.getString(R.string.tick);
                } else {
                    cardBackground = ContextCompat.getDrawable(context, R.drawable.oval_wrong);
                    titleBackground = ContextCompat.getDrawable(context, R.drawable.square_wrong);
                    textColor = ContextCompat.getColor(context, R.color.colorTextPrimary);
                    titleColor = ContextCompat.getColor(context, R.color.colorWrong);
                    answerText = context.getString(R.string.cross);
                }

                styleOption(holder
                        , cardBackground
                        , titleBackground
                        , textColor
                        , titleColor
                        , answerText);
            }
            holder.optionValue.setMinLines(2);
        }

    }

    /**
     * Restyles a holder directly, without a change notice, from the option's flags. Its neutral
     * title uses square_primary where bindOption uses square_quiz.
     */
    private void styleAnswer(ViewHolder holder, int position) {
        final QuizOption option = items.get(position);

        styleOption(holder
                , ContextCompat.getDrawable(context, R.drawable.content_quiz)
                , ContextCompat.getDrawable(context, R.drawable.square_primary)
                , ContextCompat.getColor(context, R.color.colorTextPrimary)
                , ContextCompat.getColor(context, R.color.colorPrimary)
                , "");

        if (option.getClicked()) {
            Drawable cardBackground, titleBackground;
            int textColor, titleColor;
            String answerText;
            if (option.getIsRight()) {
                cardBackground = ContextCompat.getDrawable(context, R.drawable.oval_right);
                titleBackground = ContextCompat.getDrawable(context, R.drawable.square_right);
                textColor = ContextCompat.getColor(context, R.color.colorTextPrimary);
                titleColor = ContextCompat.getColor(context, R.color.colorRight);
                answerText = context.getString(R.string.tick);
            } else {
                cardBackground = ContextCompat.getDrawable(context, R.drawable.oval_wrong);
                titleBackground = ContextCompat.getDrawable(context, R.drawable.square_wrong);
                textColor = ContextCompat.getColor(context, R.color.colorTextPrimary);
                titleColor = ContextCompat.getColor(context, R.color.colorWrong);
                answerText = context.getString(R.string.cross);
            }

            styleOption(holder
                    , cardBackground
                    , titleBackground
                    , textColor
                    , titleColor
                    , answerText);
        }
        holder.optionValue.setMinLines(2);
    }

    /**
     * Every style path goes through here, so all five properties are reset on each call, including
     * the answer mark, which is empty for neutral rows.
     */
    private void styleOption(ViewHolder holder
            , Drawable cardBackground
            , Drawable titleBackground
            , int textColor
            , int titleColor
            , String answerText) {
        holder.optionCard.setBackground(cardBackground);
        // The title takes its own background and colour. Value and answer text share one
        // colour.
        holder.optionTitle.setBackground(titleBackground);
        holder.optionTitle.setTextColor(titleColor);
        holder.optionValue.setTextColor(textColor);
        holder.optionAnswer.setTextColor(textColor);
        holder.optionAnswer.setText(answerText);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quiz, parent, false);
        // Row taps come here. The tag set in bindOption lets onClick find the holder.
        view.setOnClickListener(this);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    public void setListener(AnswerListener quizListener) {
        this.listener = quizListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // Only the first tap after setItems reaches the listener. Later taps only mark nothing
        // further.
        if (!answerLocked) {
            answerLocked = true;
            ViewHolder holder = (ViewHolder) v.getTag();
            int adapterPos = holder.getAdapterPosition();
            // The option is marked clicked before the listener runs, but the row is not rebound
            // here. Its right or wrong style appears only through a later bind or a show call.
            items.get(adapterPos).setClicked(true);

            if (v.getId() == R.id.optionCard) {
                listener.onOptionCardClicked(v, items.get(adapterPos), adapterPos);
            } else {
                listener.onOptionClicked(v, items.get(adapterPos), adapterPos);
            }
        }
        // When awaitingAnswer is true, startAnswering has also set answerLocked, so the first
        // branch was skipped and only onAnswerRequested can fire.
        if (awaitingAnswer) {
            ViewHolder holder = (ViewHolder) v.getTag();
            int adapterPos = holder.getAdapterPosition();
            awaitingAnswer = false;
            if (v.getId() == R.id.optionCard) {
                listener.onAnswerRequested(v, items.get(adapterPos), adapterPos);
            }
        }
    }

    public interface AnswerListener {
        void onOptionClicked(View v, QuizOption clickedOption, int position);

        void onOptionCardClicked(View v, QuizOption clickedOption, int position);

        void onAnswerRequested(View v, QuizOption clickedOption, int position);
    }

    /**
     * Positions at or beyond the list size are ignored. A hidden option stays hidden until
     * setItems replaces it.
     */
    public void hideOption(int position) {
        if (items.size() > position) {
            items.get(position).setSelected(true);
            notifyItemChanged(position);
        }
    }

    /**
     * Only emptiness is checked, so position must be valid. The view's tag must hold a holder,
     * which is restyled at once.
     */
    public void showCorrectAnswer(int position, View v) {
        if (items.size() > 0) {
            ViewHolder holder = (ViewHolder) v.getTag();
            items.get(position).setClicked(true);
            items.get(position).setIsRight(true);
            styleAnswer(holder, position);
        }
    }

    public void startAnswering(int position) {
        if (items.size() > 0) {
            items.get(position).setClicked(true);
            items.get(position).setIsRight(true);
            awaitingAnswer = true;
            answerLocked = true;
            notifyItemChanged(position);
        }
    }

    /**
     * Marks the tapped option wrong and restyles it at once, then marks newPosition right and
     * rebinds it. For example, tapping option 1 when option 3 is correct shows a cross on row 1
     * and, after the rebind, a tick on row 3.
     */
    public void showWrongAnswer(int position, View v, int newPosition) {
        if (items.size() > 0) {
            ViewHolder holder = (ViewHolder) v.getTag();
            items.get(position).setClicked(true);
            items.get(position).setIsRight(false);
            styleAnswer(holder, position);
            items.get(newPosition).setClicked(true);
            items.get(newPosition).setIsRight(true);
            notifyItemChanged(newPosition);
        }
    }

    /**
     * The adapter keeps its own list and copies the references from options into it. The option
     * objects are shared and are changed by later flag updates.
     */
    public void setItems(List<QuizOption> options) {
        if(items.size()>0) {
            items.clear();
        }
        answerLocked = false;
        items.addAll(options);
        awaitingAnswer = false;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields. Each id must exist in adapter_quiz with a compatible
     * type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.optionTitle)
        TextView optionTitle;
        @BindView(R.id.optionValue)
        TextView optionValue;
        @BindView(R.id.optionAnswer)
        TextView optionAnswer;
        @BindView(R.id.optionCard)
        ConstraintLayout optionCard;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
