/*
 * Binds the four views of a QuizAnsweredAdapter row into a ViewHolder's fields by id and later
 * clears them. The constructor looks up each view in the inflated row and fails if an id is absent
 * or has another type. unbind nulls the fields and the stored target, so a second call throws.
 */
package melletix.com.ipltrivia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;

public class QuizAnsweredAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizAnsweredAdapter.ViewHolder target;

  public QuizAnsweredAdapter$ViewHolder_ViewBinding(QuizAnsweredAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this view is missing.
    target.optionTitle = Utils.findRequiredViewAsType(source, R.id.optionTitle, "field 'optionTitle'", TextView.class);
    target.optionValue = Utils.findRequiredViewAsType(source, R.id.optionValue, "field 'optionValue'", TextView.class);
    target.optionAnswer = Utils.findRequiredViewAsType(source, R.id.optionAnswer, "field 'optionAnswer'", TextView.class);
    target.optionCard = Utils.findRequiredViewAsType(source, R.id.optionCard, "field 'optionCard'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QuizAnsweredAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionTitle = null;
    target.optionValue = null;
    target.optionAnswer = null;
    target.optionCard = null;
  }
}
