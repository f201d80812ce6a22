/*
 * Finds the four views of a quiz option row in the given root and assigns them to a
 * QuizAdapter.ViewHolder. unbind clears those fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package melletix.com.ipltrivia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;

public class QuizAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizAdapter.ViewHolder target;

  public QuizAdapter$ViewHolder_ViewBinding(QuizAdapter.ViewHolder target, View source) {
    this.target = target;

    target.optionTitle = Utils.findRequiredViewAsType(source, R.id.optionTitle, "field 'optionTitle'", TextView.class);
    target.optionValue = Utils.findRequiredViewAsType(source, R.id.optionValue, "field 'optionValue'", TextView.class);
    target.optionAnswer = Utils.findRequiredViewAsType(source, R.id.optionAnswer, "field 'optionAnswer'", TextView.class);
    // optionCard must be a ConstraintLayout. A view with this id of another class fails the lookup
    // with an error naming the field.
    target.optionCard = Utils.findRequiredViewAsType(source, R.id.optionCard, "field 'optionCard'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QuizAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionTitle = null;
    target.optionValue = null;
    target.optionAnswer = null;
    target.optionCard = null;
  }
}
