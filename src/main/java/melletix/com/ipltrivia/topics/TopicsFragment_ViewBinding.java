/*
 * Assigns TopicsFragment's bound RecyclerView from the fragment's view and clears it on unbind.
 */
package melletix.com.ipltrivia.topics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;

public class TopicsFragment_ViewBinding implements Unbinder {
  private TopicsFragment target;

  public TopicsFragment_ViewBinding(TopicsFragment target, View source) {
    this.target = target;

    target.topicRV = Utils.findRequiredViewAsType(source, R.id.topicRV, "field 'topicRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicsFragment target = this.target;
    // Nulling target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicRV = null;
  }
}
