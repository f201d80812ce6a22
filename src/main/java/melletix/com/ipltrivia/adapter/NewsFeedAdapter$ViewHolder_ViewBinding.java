/*
 * Looks up each view of a news row inside the given root and stores it in the matching field of a
 * NewsFeedAdapter.ViewHolder. unbind sets those fields back to null so the holder stops
 * referencing the views. The constructor runs first, and unbind may run only once: a second call
 * finds target already null and throws.
 */
package melletix.com.ipltrivia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import melletix.com.ipltrivia.R;

public class NewsFeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsFeedAdapter.ViewHolder target;

  public NewsFeedAdapter$ViewHolder_ViewBinding(NewsFeedAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row or the view is not of the
    // given class. The quoted field name is used in that error.
    target.iSourceImage = Utils.findRequiredViewAsType(source, R.id.iSourceImage, "field 'iSourceImage'", SimpleDraweeView.class);
    // Stored as a plain View, so only its presence is required, not its type.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tHeadline = Utils.findRequiredViewAsType(source, R.id.tHeadline, "field 'tHeadline'", TextView.class);
    target.tDescription = Utils.findRequiredViewAsType(source, R.id.tDescription, "field 'tDescription'", TextView.class);
    target.tInfo = Utils.findRequiredViewAsType(source, R.id.tInfo, "field 'tInfo'", TextView.class);
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
    target.fBookmark = Utils.findRequiredViewAsType(source, R.id.fBookmark, "field 'fBookmark'", FloatingActionButton.class);
    target.fShare = Utils.findRequiredViewAsType(source, R.id.fShare, "field 'fShare'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    NewsFeedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a repeated unbind hit the check
    // above instead of running twice.
    this.target = null;

    target.iSourceImage = null;
    target.view2 = null;
    target.tHeadline = null;
    target.tDescription = null;
    target.tInfo = null;
    target.guideline3 = null;
    target.fBookmark = null;
    target.fShare = null;
  }
}
