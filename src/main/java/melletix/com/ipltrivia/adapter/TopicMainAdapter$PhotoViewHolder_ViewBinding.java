/*
 * Binds the title text, the add button and the inner RecyclerView of a TopicMainAdapter row into a
 * PhotoViewHolder by id. Construction fails if a view is missing or of another type. unbind nulls
 * the three fields and its own target, so it can run only once.
 */
package melletix.com.ipltrivia.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;

public class TopicMainAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private TopicMainAdapter.PhotoViewHolder target;

  public TopicMainAdapter$PhotoViewHolder_ViewBinding(TopicMainAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", Button.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicMainAdapter.PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.add = null;
    target.recyclerview2 = null;
  }
}
