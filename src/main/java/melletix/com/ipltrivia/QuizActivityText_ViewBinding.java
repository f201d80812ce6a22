/*
 * Connects the views of a loaded layout to the fields of a QuizActivityText and later disconnects
 * them. The constructor looks up each id under the given root view and assigns the result to the
 * matching field. unbind then nulls those same fields. The binding works once: after unbind has
 * run, a second unbind call throws.
 */
package melletix.com.ipltrivia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuizActivityText_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value here marks the bindings as already
   * cleared.
   */
  private QuizActivityText target;

  public QuizActivityText_ViewBinding(QuizActivityText target, View source) {
    this.target = target;

    // Each typed lookup fails with an exception naming the field if the id is missing under source
    // or the view has another type, so a layout change surfaces here and not later as a null
    // field.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    // view and dummy are fetched as plain View, so they get only the presence check and no type
    // check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleProgressView.class);
    target.textQsn = Utils.findRequiredViewAsType(source, R.id.textQsn, "field 'textQsn'", TextView.class);
    target.optionsList = Utils.findRequiredViewAsType(source, R.id.optionsList, "field 'optionsList'", RecyclerView.class);
    target.dummy = Utils.findRequiredView(source, R.id.dummy, "field 'dummy'");
    target.subParent = Utils.findRequiredViewAsType(source, R.id.subParent, "field 'subParent'", ConstraintLayout.class);
    target.qsnCount = Utils.findRequiredViewAsType(source, R.id.qsnCount, "field 'qsnCount'", TextView.class);
    target.typeOfQsn = Utils.findRequiredViewAsType(source, R.id.typeOfQsn, "field 'typeOfQsn'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizActivityText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call stops at the check above.
    this.target = null;

    target.imgBackground = null;
    target.header = null;
    target.view = null;
    target.circleView = null;
    target.textQsn = null;
    target.optionsList = null;
    target.dummy = null;
    target.subParent = null;
    target.qsnCount = null;
    target.typeOfQsn = null;
  }
}
