/*
 * Fills the answerStates and answerResult fields of a QuizResultAdapter$ViewHolder from the row
 * view by id, and fails if either view is absent or not a TextView. unbind clears both fields and
 * drops the target, after which another unbind throws IllegalStateException.
 */
package melletix.com.ipltrivia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;

public class QuizResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizResultAdapter$ViewHolder target;

  public QuizResultAdapter$ViewHolder_ViewBinding(QuizResultAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.answerStates = Utils.findRequiredViewAsType(source, R.id.answerStates, "field 'answerStates'", TextView.class);
    target.answerResult = Utils.findRequiredViewAsType(source, R.id.answerResult, "field 'answerResult'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizResultAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerStates = null;
    target.answerResult = null;
  }
}
