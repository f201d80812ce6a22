/*
 * Shows the options of an answered quiz question in a RecyclerView. Each row is painted neutral
 * or, once clicked, as right or wrong with a tick or cross. setItems replaces the list and
 * redraws. onCreateViewHolder inflates a row and keeps the parent's Context, which
 * onBindViewHolder uses for every drawable, color and string lookup, so a row must be created
 * before any bind.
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

public class QuizAnsweredAdapter extends RecyclerView.Adapter<QuizAnsweredAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The adapter owns this list: setItems copies the caller's entries into it rather than keeping
     * the caller's list.
     */
    private List<QuizOption> items = new ArrayList<>();
    private Context context;

    public interface AnswerCallback {
    }

    public void setItems(List<QuizOption> newItems) {
        if (items.size() > 0)
            items.clear();
        // A null newItems makes addAll throw, and an empty list leaves the adapter with no rows.
        items.addAll(newItems);
        this.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuizOption answer = items.get(position);

        holder.optionTitle.setText(answer.getOptionType());
        holder.optionValue.setText(answer.getOptionValue());
        String answerText = "";
        Drawable card = ContextCompat.getDrawable(context, R.drawable.content_quiz);
        Drawable titleDrawable = ContextCompat.getDrawable(context, R.drawable.square_quiz);
        int textAnsColor = ContextCompat.getColor(context, R.color.colorTextPrimary);
        int titleColor = ContextCompat.getColor(context, R.color.colorPrimary);
        // The neutral style is applied first on every bind, so a holder bound again after its
        // option changed does not keep old right or wrong colors and symbols.
        styleOption(holder, card, titleDrawable, textAnsColor, titleColor, answerText);
        // Only a clicked option is restyled; for example, an unclicked right answer still shows
        // the neutral card and an empty answer text.
        if (answer.getClicked()) {
            if (answer.getIsRight()) {
                titleDrawable = ContextCompat.getDrawable(context, R.drawable.square_right);
                card = ContextCompat.getDrawable(context, R.drawable.oval_right);
                titleColor = ContextCompat.getColor(context, R.color.colorRight);
                textAnsColor = ContextCompat.getColor(context, R.color.colorTextInner);
                answerText = context.getString(R.string.tick);

            } else {
                card = ContextCompat.getDrawable(context, R.drawable.oval_wrong);
                titleDrawable = ContextCompat.getDrawable(context, R.drawable.square_wrong);
                titleColor = ContextCompat.getColor(context, R.color.colorWrong);
                textAnsColor = ContextCompat.getColor(context, R.color.colorTextInner);
                answerText = context.getString(R.string.cross);
            }
            styleOption(holder, card, titleDrawable, textAnsColor, titleColor, answerText);
        }
        holder.optionValue.setMinLines(2);
        // Tagging the row view with its option lets code holding that view read back the option it
        // shows.
        holder.itemView.setTag(answer);
    }

    /**
     * One color goes to both the option value and the answer symbol, and a separate one goes to
     * the title.
     */
    private void styleOption(QuizAnsweredAdapter.ViewHolder holder, Drawable card, Drawable titleBg, int textAnsColor, int titleColor, String answerText) {
        holder.optionCard.setBackground(card);
        holder.optionTitle.setBackground(titleBg);
        holder.optionTitle.setTextColor(titleColor);
        holder.optionValue.setTextColor(textAnsColor);
        holder.optionAnswer.setTextColor(textAnsColor);
        holder.optionAnswer.setText(answerText);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_quiz_answered, parent, false);
        v.setOnClickListener(this);
        // This is overwritten on each row creation, and all rows share the parent's Context.
        context = parent.getContext();
        return new ViewHolder(v);
    }

    public void setAnswerCallback(QuizAnsweredAdapter.AnswerCallback answerCallback) {
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every position its own view type, so RecyclerView only
        // reuses a holder for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.optionTitle)
        TextView optionTitle;
        @BindView(R.id.optionValue)
        TextView optionValue;
        @BindView(R.id.optionAnswer)
        TextView optionAnswer;
        @BindView(R.id.optionCard)
        ConstraintLayout optionCard;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the row's place in the list rather than the option it
        // holds.
        return position;
    }
}
