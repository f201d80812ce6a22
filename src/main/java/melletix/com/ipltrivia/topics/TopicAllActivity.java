/*
 * Shows the topics of one Category, taken from the starting intent, in a grid whose span count
 * comes from the screen, and records which topics get followed or unfollowed while it is open.
 * setTopicFollowed and markChanged collect those changes into two opposing lists and a flag, and
 * onBackPressed returns them to the caller as an OK result. A progress dialog is shown in onCreate
 * and dismissed either on the list's first global layout or when onLoadMore fires.
 */
package melletix.com.ipltrivia.topics;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.adapter.TopicSubAdapter;
import melletix.com.ipltrivia.login.ProgressDialogActivity;
import melletix.com.ipltrivia.model.Category;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.utils.MyCustomLayoutManager;
import melletix.com.ipltrivia.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicAllActivity extends ProgressDialogActivity implements TopicSubAdapter.OnLoadMoreListener {

    /**
     * Set by markChanged; forces a result on back press even when both topic lists are empty.
     */
    private boolean changed = false;

    public interface ActivityReadyCallback {
        void onLayoutReady();
    }

    private ActivityReadyCallback readyCallback;
    /**
     * Lets the global layout listener call readyCallback just once, on the first layout pass.
     */
    private boolean firstLayout = true;

    @BindView(R.id.topicRV)
    RecyclerView topicRV;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.relativeLayot)
    ConstraintLayout relativeLayot;


    TopicAllActivity activity;
    TopicSubAdapter topicAdapter;
    /**
     * Both lists are created as ArrayList, which the casts in onBackPressed depend on;
     * setTopicFollowed keeps a topic out of the list opposite to its latest state.
     */
    List<Topic> addedTopics = new ArrayList<>();
    List<Topic> removedTopics = new ArrayList<>();

    /**
     * Adds the topic to the list for its new state and drops one equal entry from the other list.
     * For example, follow then unfollow leaves it only in removedTopics. The add has no condition,
     * so repeated calls with the same state store the topic again.
     */
    public void setTopicFollowed(Topic topic, boolean isFollowed) {

        if (isFollowed) {
            if (addedTopics.size()>0) {
                if(addedTopics.contains(topic)){

                }
            }
            addedTopics.add(topic);
            if (removedTopics.size()>0) {
                if(removedTopics.contains(topic)){
                    removedTopics.remove(topic);
                }
            }
        } else {
            if (removedTopics.size()>0) {
                if(removedTopics.contains(topic)){

                }
            }
            removedTopics.add(topic);
            if (addedTopics.size()>0) {
                if(addedTopics.contains(topic)){
                    addedTopics.remove(topic);
                }
            }
        }
    }

    public void markChanged() {
        changed = true;
    }


    @Override
    public void onLoadMore() {
        // activity is assigned in onCreate, so this check matters only for a call before that.
        if (this.activity != null) {
            this.activity.dismissProgress();
        }
    }

    @Override
    public void onBackPressed() {
        // With no recorded changes, no result is set and only the default back handling runs, so
        // the caller sees the default RESULT_CANCELED.
        if (addedTopics.size() > 0 || removedTopics.size() > 0 || changed) {
            // The extras go onto this activity's own intent, which is then handed back as the
            // result with an INTENT_TYPE of 103 alongside the two lists.
            getIntent().putParcelableArrayListExtra("ADD_FOLLOWED_TOPIC", (ArrayList<? extends Parcelable>) addedTopics);
            getIntent().putParcelableArrayListExtra("REMOVE_FOLLOWED_TOPIC", (ArrayList<? extends Parcelable>) removedTopics);
            getIntent().putExtra("INTENT_TYPE", 103);
            setResult(RESULT_OK, getIntent());
            finish();
        }
        // Also runs after finish() when changes exist, so both paths end in the usual back
        // handling.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics);
        ButterKnife.bind(this);
        activity = this;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        activity.showProgress();
        // The Category is nested in a Bundle extra rather than stored directly on the intent.
        Bundle bundle = getIntent().getBundleExtra("TABLE_LIST_BUNDLE");
        Category category = bundle.getParcelable("TABLE_LIST");
        int columnCount = UiUtils.getScreenColumnCount(activity);
        MyCustomLayoutManager mLayoutManager = new MyCustomLayoutManager(activity, columnCount, MyCustomLayoutManager.VERTICAL, false);
        topicRV.setLayoutManager(mLayoutManager);
        // This check and the next both fall back to a fresh Category with an empty topic list, so
        // the adapter is never given a null list.
        if (category == null) {
            category = new Category();
            category.setTopics(new ArrayList<Topic>());
        }
        if (category.getTopics() == null) {
            category = new Category();
            category.setTopics(new ArrayList<Topic>());
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(category.getCategoryName());
        }
        topicAdapter = new TopicSubAdapter(activity, category.getTopics(), topicRV);
        topicAdapter.setLoadMoreListener(this);
        topicRV.setAdapter(topicAdapter);
        topicRV.setNestedScrollingEnabled(false);
        this.readyCallback = new ActivityReadyCallback() {
            @Override
            public void onLayoutReady() {
                TopicAllActivity.this.activity.dismissProgress();
            }
        };
        // The listener stays registered for every later layout, but firstLayout limits the
        // dismissal to the first pass.
        this.topicRV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (TopicAllActivity.this.readyCallback != null && TopicAllActivity.this.firstLayout) {
                    TopicAllActivity.this.readyCallback.onLayoutReady();
                    TopicAllActivity.this.firstLayout = false;
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        // Every item is reported as handled; only Up/Home finishes the activity.
        return true;
    }

}
