/*
 * Assigns TopicAllActivity's three ButterKnife-bound view fields from the inflated layout and
 * clears them again on unbind.
 */
package melletix.com.ipltrivia.topics;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;

public class TopicAllActivity_ViewBinding implements Unbinder {
  private TopicAllActivity target;

  public TopicAllActivity_ViewBinding(TopicAllActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.topicRV = Utils.findRequiredViewAsType(source, R.id.topicRV, "field 'topicRV'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.relativeLayot = Utils.findRequiredViewAsType(source, R.id.relativeLayot, "field 'relativeLayot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TopicAllActivity target = this.target;
    // target is nulled below, so a second unbind throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicRV = null;
    target.toolbar = null;
    target.relativeLayot = null;
  }
}
