/*
 * Attaches a MarketSubAdapter.PhotoViewHolder to its row views. The constructor finds the two
 * titles, the description, the value text and the image view by id in the given view and stores
 * them on the holder. unbind nulls them all, and it may run only once; after that the stored
 * target is null and a further call throws IllegalStateException.
 */
package melletix.com.ipltrivia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import melletix.com.ipltrivia.R;

public class MarketSubAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private MarketSubAdapter.PhotoViewHolder target;

  public MarketSubAdapter$PhotoViewHolder_ViewBinding(MarketSubAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MarketSubAdapter.PhotoViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.title = null;
    target.description = null;
    target.value = null;
    target.icon = null;
  }
}
