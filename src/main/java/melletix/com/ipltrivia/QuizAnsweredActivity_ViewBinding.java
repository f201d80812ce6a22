/*
 * Connects the review screen's views to the fields of a QuizAnsweredActivity and routes clicks on
 * the Next, Prev and close views to its onViewClicked. The constructor resolves every id under the
 * root view, type-checked where a class is given. For the three clickable views it also keeps its
 * own reference and installs a listener. unbind nulls the activity's fields and then uses those
 * kept references to remove the listeners. A second unbind call throws.
 */
package melletix.com.ipltrivia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.widget.RelativeLayoutHeight;

public class QuizAnsweredActivity_ViewBinding implements Unbinder {
  private QuizAnsweredActivity target;

  /**
   * These three references are kept apart from the activity's fields because unbind nulls those
   * fields first and still needs the views to detach their listeners.
   */
  private View nextButtonView;

  private View prevButtonView;

  private View closeButtonView;

  public QuizAnsweredActivity_ViewBinding(QuizAnsweredActivity target, View source) {
    this.target = target;

    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleProgressView.class);
    target.textQsn = Utils.findRequiredViewAsType(source, R.id.textQsn, "field 'textQsn'", TextView.class);
    target.optionsList = Utils.findRequiredViewAsType(source, R.id.optionsList, "field 'optionsList'", RecyclerView.class);
    target.dummy = Utils.findRequiredView(source, R.id.dummy, "field 'dummy'");
    target.qsnCount = Utils.findRequiredViewAsType(source, R.id.qsnCount, "field 'qsnCount'", TextView.class);
    target.typeOfQsn = Utils.findRequiredViewAsType(source, R.id.typeOfQsn, "field 'typeOfQsn'", TextView.class);
    target.imageQsn = Utils.findRequiredViewAsType(source, R.id.imageQsn, "field 'imageQsn'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayoutHeight.class);
    View view;
    // The message names both the field and the handler, so a missing id reports which click
    // binding failed.
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onViewClicked'");
    // castView checks that the found view is a Button; the same View object is kept for unbind.
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second
    // click on any of these views before the flag is reset on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This target is the constructor parameter, not the field, so the listener keeps reaching
        // the activity after unbind clears the field. Removing the listeners in unbind is what
        // stops that.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.prevButton, "field 'prevButton' and method 'onViewClicked'");
    target.prevButton = Utils.castView(view, R.id.prevButton, "field 'prevButton'", Button.class);
    prevButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gemsIcon = Utils.findRequiredViewAsType(source, R.id.gemsIcon, "field 'gemsIcon'", ImageView.class);
    target.gems = Utils.findRequiredViewAsType(source, R.id.gems, "field 'gems'", TextView.class);
    target.pointsIcon = Utils.findRequiredViewAsType(source, R.id.pointsIcon, "field 'pointsIcon'", ImageView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    // The close view is an ImageView, but it is wired to the same handler as the buttons, which
    // tells them apart by id.
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuizAnsweredActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.nextButton = null;
    target.prevButton = null;
    target.gemsIcon = null;
    target.gems = null;
    target.pointsIcon = null;
    target.points = null;
    target.close = null;

    // Runs after the fields are nulled; the kept references are the only handle left on these
    // views.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    prevButtonView.setOnClickListener(null);
    prevButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
