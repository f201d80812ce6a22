/*
 * Holds the answer-state and result text views of one QuizResultAdapter row, which
 * QuizResultAdapter$ViewHolder_ViewBinding fills by id.
 */
package melletix.com.ipltrivia.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import melletix.com.ipltrivia.R;

class QuizResultAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.answerStates)
    TextView answerStates;
    @BindView(R.id.answerResult)
    TextView answerResult;

    protected QuizResultAdapter$ViewHolder() {
        super(null);
    }
}
