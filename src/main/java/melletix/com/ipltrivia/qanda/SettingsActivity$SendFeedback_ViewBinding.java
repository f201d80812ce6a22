/*
 * Wires the feedback dialog's yes and no buttons, found in a given root view, to the dialog's
 * onClick through debounced listeners. unbind() detaches them and may run only once.
 */
package melletix.com.ipltrivia.qanda;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;

public class SettingsActivity$SendFeedback_ViewBinding implements Unbinder {
  private SettingsActivity.SendFeedback target;

  private View yesView;

  private View noView;

  public SettingsActivity$SendFeedback_ViewBinding(SettingsActivity.SendFeedback target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source view, and the text names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.yes, "method 'onClick'");
    yesView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "method 'onClick'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity.SendFeedback target = this.target;
    // A second unbind() fails here instead of calling methods on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
