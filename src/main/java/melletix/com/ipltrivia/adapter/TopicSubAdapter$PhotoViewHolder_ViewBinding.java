/*
 * Copies the seven views of one topic card from an inflated row into a PhotoViewHolder's fields,
 * looking each up by id and type, and clears them again on unbind. ButterKnife.bind in
 * PhotoViewHolder's constructor creates this binding, and the holder stays in target until unbind
 * runs.
 */
package melletix.com.ipltrivia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import melletix.com.ipltrivia.R;

public class TopicSubAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private TopicSubAdapter.PhotoViewHolder target;

  public TopicSubAdapter$PhotoViewHolder_ViewBinding(TopicSubAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type.
    // The quoted field name goes into that error message.
    target.ivTopicIcon = Utils.findRequiredViewAsType(source, R.id.ivTopicIcon, "field 'ivTopicIcon'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'floatingActionButton'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CardView.class);
    target.followed = Utils.findRequiredViewAsType(source, R.id.followed, "field 'followed'", ImageView.class);
    target.fPlayed = Utils.findRequiredViewAsType(source, R.id.fPlayed, "field 'fPlayed'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicSubAdapter.PhotoViewHolder target = this.target;
    // A second unbind on the same binding throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopicIcon = null;
    target.title = null;
    target.subTitle = null;
    target.floatingActionButton = null;
    target.parent = null;
    target.followed = null;
    target.fPlayed = null;
  }
}
