/*
 * Attaches a MarketMainAdapter.PhotoViewHolder to its row views: the constructor finds the header
 * text and the nested list by id in the given view and stores them on the holder, and unbind
 * clears both fields again.
 */
package melletix.com.ipltrivia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;

public class MarketMainAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private MarketMainAdapter.PhotoViewHolder target;

  public MarketMainAdapter$PhotoViewHolder_ViewBinding(MarketMainAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketMainAdapter.PhotoViewHolder target = this.target;
    // A binding can be unbound only once, because the target is set to null on the first call and
    // a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.recyclerview2 = null;
  }
}
