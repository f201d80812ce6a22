/*
 * Connects the views of a loaded layout to the fields of a QuizActivity and later disconnects
 * them. The constructor resolves each id under the root view into a field, type-checked where a
 * concrete class is given. unbind nulls the same fields in the same set. No click listeners are
 * attached, so unbinding only drops view references. Once unbind has run, the binding cannot be
 * reused, because the stored target is gone and a second call throws.
 */
package melletix.com.ipltrivia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.widget.RelativeLayoutHeight;

public class QuizActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards is what the unbind guard tests.
   */
  private QuizActivity target;

  public QuizActivity_ViewBinding(QuizActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class throws at once with the quoted field name, so the activity
    // never runs with an unset field from this list.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    // view and dummy are plain View lookups and are checked for presence only.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleProgressView.class);
    target.textQsn = Utils.findRequiredViewAsType(source, R.id.textQsn, "field 'textQsn'", TextView.class);
    target.optionsList = Utils.findRequiredViewAsType(source, R.id.optionsList, "field 'optionsList'", RecyclerView.class);
    target.dummy = Utils.findRequiredView(source, R.id.dummy, "field 'dummy'");
    target.qsnCount = Utils.findRequiredViewAsType(source, R.id.qsnCount, "field 'qsnCount'", TextView.class);
    target.typeOfQsn = Utils.findRequiredViewAsType(source, R.id.typeOfQsn, "field 'typeOfQsn'", TextView.class);
    target.imageQsn = Utils.findRequiredViewAsType(source, R.id.imageQsn, "field 'imageQsn'", ImageView.class);
    // The lookup checks against the app's own RelativeLayoutHeight class, so the layout must
    // declare that widget at this id and not a plain RelativeLayout.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayoutHeight.class);
    target.gemsIcon = Utils.findRequiredViewAsType(source, R.id.gemsIcon, "field 'gemsIcon'", ImageView.class);
    target.gems = Utils.findRequiredViewAsType(source, R.id.gems, "field 'gems'", TextView.class);
    target.pointsIcon = Utils.findRequiredViewAsType(source, R.id.pointsIcon, "field 'pointsIcon'", ImageView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so a repeated unbind fails the null check instead of silently nulling fields
    // again.
    this.target = null;

    target.imgBackground = null;
    target.header = null;
    target.view = null;
    target.circleView = null;
    target.textQsn = null;
    target.optionsList = null;
    target.dummy = null;
    target.qsnCount = null;
    target.typeOfQsn = null;
    target.imageQsn = null;
    target.relativeLayout = null;
    target.gemsIcon = null;
    target.gems = null;
    target.pointsIcon = null;
    target.points = null;
  }
}
