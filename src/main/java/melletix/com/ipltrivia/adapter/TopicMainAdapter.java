/*
 * Lists topic categories, with each row showing a title, an add button and an inner RecyclerView
 * of its topics driven by a TopicSubAdapter. The category list is shared: setItems keeps the
 * caller's list, getItems and the public items field expose it, and updateFollowed edits it in
 * place to keep a followed-topics category at the top. The last row's sub adapter reports
 * load-more back here, and onLoadMore forwards it to the TopicChangeListener, so the listener must
 * be set before that row is bound. The add button opens TopicAllActivity for the row's category.
 */
package melletix.com.ipltrivia.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melletix.com.ipltrivia.MainActivity;
import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.model.Category;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.topics.TopicAllActivity;
import melletix.com.ipltrivia.utils.MyCustomLayoutManager;
import melletix.com.ipltrivia.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TopicSubAdapter.OnLoadMoreListener {
    private final MainActivity activity;
    public List<Category> items = new ArrayList<>();
    TopicChangeListener listener;
    private boolean nested;
    /**
     * This flag is cleared after the first load-more hookup and never set back in this class, so
     * at most one sub adapter per adapter instance reports load-more.
     */
    private boolean needsListener = true;

    public interface TopicChangeListener {
        void onChanged();
    }

    public TopicMainAdapter(MainActivity activity, Boolean nested) {
        this.activity = activity;
        this.nested = nested;
    }

    // The category with id -1 at the top holds the followed topics.
    public void updateFollowed(Topic topic, boolean isFollow) {
        if (items.size() > 0) {
            if (items.get(0).getId() == -1) {
                if (isFollow) {
                    // Following a topic that is already present adds it a second time.
                    items.get(0).getTopics().add(topic);
                } else {
                    // The loop below walks backward, so removing an entry does not shift entries
                    // still to be checked, and every entry with the topic's id is removed.
                    if (items.get(0).getTopics().size() > 0) {
                        // Removed by id, as the topic may be a parcelled copy. Removing the last
                        // followed topic drops the whole category so no empty section stays at the top.
                        for (int i = items.get(0).getTopics().size() - 1; i >= 0; i--)
                            if (items.get(0).getTopics().get(i).getId().equals(topic.getId()))
                                items.get(0).getTopics().remove(i);
                        if (items.get(0).getTopics().size() <= 0)
                            items.remove(0);
                    }
                }
            } else {
                // With no followed category on top, an unfollow has nothing to remove, so only a
                // follow creates the category.
                if (isFollow) {
                    Category category = new Category();
                    category.setId(-1);
                    category.setCategoryName(activity.getString(R.string.followedTopic));
                    List<Topic> topics = new ArrayList<>();
                    topics.add(topic);
                    category.setTopics(topics);
                    items.add(0, category);
                }
            }
        } else {
            // For an empty list the first follow creates the followed category, and it becomes the
            // only row.
            if (isFollow) {
                Category category = new Category();
                category.setId(-1);
                category.setCategoryName(activity.getString(R.string.followedTopic));
                List<Topic> topics = new ArrayList<>();
                topics.add(topic);
                category.setTopics(topics);
                items.add(0, category);
            }
        }
        // The whole list is redrawn even when nothing changed, such as an unfollow with no
        // followed category.
        this.notifyDataSetChanged();
    }

    public void setTopicChangeListener(TopicChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onLoadMore() {
        if (listener != null)
            listener.onChanged();
    }

    private void bindItem(PhotoViewHolder holder, int position) {
        Category category = items.get(position);
        holder.text.setText(category.getCategoryName());

        // A single horizontal row when nested or at a nonzero adapter position; otherwise a vertical grid
        // with a span from the screen's column count.
        if (nested || holder.getAdapterPosition() != 0) {
            MyCustomLayoutManager manager = new MyCustomLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false);
            holder.recyclerview2.setLayoutManager(manager);
        } else {
            // For example, a column count of 3 gives a three-column vertical grid in the top row
            // when not nested.
            int span = UiUtils.getScreenColumnCount(activity);
            MyCustomLayoutManager manager = new MyCustomLayoutManager(activity, span, RecyclerView.VERTICAL, false);
            holder.recyclerview2.setLayoutManager(manager);
        }

        // A missing topic list is replaced with an empty one stored on the category, so the sub
        // adapter and the button's copy get the same list.
        if (category.getTopics() == null)
            category.setTopics(new ArrayList<>());
        // The sub adapter is handed the category's own topic list.
        TopicSubAdapter adapter = new TopicSubAdapter(activity, category.getTopics(), holder.recyclerview2, nested, holder.getAdapterPosition());
        // Load-more is hooked up only at the last adapter position, when a listener exists and no
        // sub adapter has it yet.
        if (holder.getAdapterPosition() == items.size() - 1 && needsListener && listener != null) {
            adapter.setLoadMoreListener(this);
            needsListener = false;
        }
        holder.recyclerview2.setAdapter(adapter);
        holder.recyclerview2.setNestedScrollingEnabled(true);
        // A separate Category carries only the icon, the capitalized name and the same topic list,
        // not the id, into the button's tag for TopicAllActivity.
        Category category1 = new Category();
        category1.setCategoryIcon(category.getCategoryIcon());
        if (category.getCategoryName() != null) {
            category1.setCategoryName(UiUtils.capitalize(category.getCategoryName()));
        }
        category1.setTopics(category.getTopics());
        holder.add.setTag(category1);
        holder.recyclerview2.requestLayout();
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at click time, so the click uses the category from the latest
                // bind of this holder.
                Category category2 = (Category) holder.add.getTag();
                Intent dashboard = new Intent(activity, TopicAllActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("TABLE_LIST", category2);
                dashboard.putExtra("TABLE_LIST_BUNDLE", bundle);
                // The result comes back to the activity with request code 100.
                activity.startActivityForResult(dashboard, 100);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes PhotoViewHolder rows.
        PhotoViewHolder vh = (PhotoViewHolder) holder;
        bindItem(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.home_adapter_main, parent, false);
        return new PhotoViewHolder(view);
    }

    public List<Category> getItems() {
        return items;
    }

    public void setItems(List<Category> categories) {
        // The caller's list itself is kept, so later follow updates change that list too.
        this.items = categories;
        this.notifyDataSetChanged();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.add)
        Button add;
        @BindView(R.id.recyclerview2)
        RecyclerView recyclerview2;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Clearing the transformation removes effects such as all-caps, so the label shows as
            // written.
            add.setTransformationMethod(null);
        }
    }
}
