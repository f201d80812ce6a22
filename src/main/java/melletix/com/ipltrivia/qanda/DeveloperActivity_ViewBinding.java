/*
 * Connects the developer screen's five clickable views to DeveloperActivity.onViewClicked and
 * later detaches them. The constructor finds each view id inside the source view, keeps a
 * reference to it, and sets a DebouncingOnClickListener that forwards the clicked view to the
 * target. unbind clears the target, removes every listener and drops every view reference. It may
 * run only once per binding.
 */
package melletix.com.ipltrivia.qanda;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;

public class DeveloperActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null value is how a second unbind call detects that the
     * bindings were already cleared.
     */
    private DeveloperActivity target;

    private View viewTextView5;

    private View viewTwitterButton;

    private View viewGoogleButton;
    private View viewFacebookButton;
    private View viewClose;

    public DeveloperActivity_ViewBinding(final DeveloperActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the method that needed the view in that error.
        view = Utils.findRequiredView(source, R.id.textView5, "method 'onViewClicked'");
        viewTextView5 = view;
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // does not start the same page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.twitter_button, "method 'onViewClicked'");
        viewTwitterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.google_button, "method 'onViewClicked'");
        viewGoogleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.facebook_button, "method 'onViewClicked'");
        viewFacebookButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        DeveloperActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, and the fields are then nulled.
        viewTextView5.setOnClickListener(null);
        viewTextView5 = null;

        viewTwitterButton.setOnClickListener(null);
        viewTwitterButton = null;

        viewGoogleButton.setOnClickListener(null);
        viewGoogleButton = null;

        viewFacebookButton.setOnClickListener(null);
        viewFacebookButton = null;

        viewClose.setOnClickListener(null);
        viewClose = null;

    }
}
