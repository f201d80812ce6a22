/*
 * Connects NewsDetailsActivity's fields to the views of its layout and routes clicks on the
 * bookmark and share buttons to its onViewClicked; unbind reverses all of it. The constructor
 * looks up each id in the given source view and assigns the typed view to the activity's field, so
 * it can only work once the layout containing those ids is in place.
 */
package melletix.com.ipltrivia.news;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import melletix.com.ipltrivia.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder
{
    private NewsDetailsActivity target;

    /**
     * Kept, with shareClickView, so unbind can remove the click listeners it set.
     */
    private View bookmarkClickView;

    private View shareClickView;

    public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source)
    {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // from the layout; the typed lookups also fail if the view has another type.
        target.iSourceImage = Utils.findRequiredViewAsType(source, R.id.iSourceImage, "field 'iSourceImage'", SimpleDraweeView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tHeadline = Utils.findRequiredViewAsType(source, R.id.tHeadline, "field 'tHeadline'", TextView.class);
        target.tInfo = Utils.findRequiredViewAsType(source, R.id.tInfo, "field 'tInfo'", TextView.class);
        target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);

        View view = Utils.findRequiredView(source, R.id.fBookmark, "field 'fBookmark' and method 'onViewClicked'");

        target.fBookmark = Utils.castView(view, R.id.fBookmark, "field 'fBookmark'", FloatingActionButton.class);
        bookmarkClickView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap sends one bookmark request, not two.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                // Both buttons call the same method, which tells them apart by view id.
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.fShare, "field 'fShare' and method 'onViewClicked'");
        target.fShare = Utils.castView(view, R.id.fShare, "field 'fShare'", FloatingActionButton.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        target.quizViewDummy = Utils.findRequiredView(source, R.id.quizViewDummy, "field 'quizViewDummy'");
    }

    @Override
    public void unbind()
    {
        NewsDetailsActivity target = this.target;
        // A second unbind throws. The target reference is cleared before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iSourceImage = null;
        target.view2 = null;
        target.tHeadline = null;
        target.tInfo = null;
        target.guideline3 = null;
        target.fBookmark = null;
        target.fShare = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appBarLayout = null;
        target.details = null;
        target.scroll = null;
        target.quizViewDummy = null;

        // Removing the listeners lets the buttons stop holding the activity through these inner
        // classes.
        bookmarkClickView.setOnClickListener(null);
        bookmarkClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
    }
}
