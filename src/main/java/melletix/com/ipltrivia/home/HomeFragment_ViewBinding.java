/*
 * Binds HomeFragment's view fields to their layout ids and routes clicks on both buttons to
 * onViewClicked through debouncing listeners. unbind undoes all of this and may run only once.
 */
package melletix.com.ipltrivia.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.widget.DiagonalLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can detach the click listeners; the fields on target are cleared separately.
   */
  private View leftButtonView;

  private View rightButtonView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, with this description in the
    // message; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
    target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", DiagonalLayout.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", DiagonalLayout.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers need only a typed lookup.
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
    HomeFragment target = this.target;
    // Clearing target first means a repeated call throws here before any field is touched.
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

    // Dropping the listeners stops the buttons from holding the fragment through the click
    // handlers.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
