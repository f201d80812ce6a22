/*
 * Connects NewsFragment's annotated view fields to views found by id in the inflated layout, and
 * routes clicks on both tab buttons to onViewClicked. The constructor throws if a required view is
 * missing or has the wrong type. unbind reverses every assignment and listener and may run only
 * once per instance.
 */
package melletix.com.ipltrivia.news;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.widget.DiagonalLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the target's fields
   * have been set to null.
   */
  private View leftButtonView;

  private View rightButtonView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
    target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", DiagonalLayout.class);
    leftButtonView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // quick double tap does not run the tab handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", DiagonalLayout.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.leftButtonText = Utils.findRequiredViewAsType(source, R.id.leftButtonText, "field 'leftButtonText'", TextView.class);
    target.rightButtonText = Utils.findRequiredViewAsType(source, R.id.rightButtonText, "field 'rightButtonText'", TextView.class);
    target.quizRV = Utils.findRequiredViewAsType(source, R.id.quizRV, "field 'quizRV'", RecyclerView.class);
    target.opinionRV = Utils.findRequiredViewAsType(source, R.id.opinionRV, "field 'opinionRV'", RecyclerView.class);
    target.quizViewDummy = Utils.findRequiredView(source, R.id.quizViewDummy, "field 'quizViewDummy'");
    target.opinionViewDummy = Utils.findRequiredView(source, R.id.opinionViewDummy, "field 'opinionViewDummy'");
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Clearing target first marks this binding as used; a second unbind throws instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftButton = null;
    target.rightButton = null;
    target.constraint = null;
    target.leftButtonText = null;
    target.rightButtonText = null;
    target.quizRV = null;
    target.opinionRV = null;
    target.quizViewDummy = null;
    target.opinionViewDummy = null;

    // Removing the listeners stops the buttons from calling into the fragment after its view has
    // been torn down.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
