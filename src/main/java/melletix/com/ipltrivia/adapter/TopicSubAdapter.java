/*
 * Shows a list or grid of quiz topic cards and loads more topics from the server as the user
 * scrolls. Each constructor registers a scroll listener that calls loadPage, passing the current
 * item count as the offset. addTopicsRequest appends a non-empty result through addTopics and sets
 * endReached on an empty one; either outcome, and a failure, clears the loading flag. bindTopic
 * marks each card as followed, ongoing or completed using comma-separated id lists from UserPrefs.
 * Tapping a card opens showStartDialog, whose play, challenge and follow actions write back to
 * UserPrefs and to whichever owning activity is set.
 */
package melletix.com.ipltrivia.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import melletix.com.ipltrivia.Guide.GuideView;
import melletix.com.ipltrivia.MainActivity;
import melletix.com.ipltrivia.QuizActivity;
import melletix.com.ipltrivia.QuizChallengeActivity;
import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.launcher.QuizLauncher;
import melletix.com.ipltrivia.retrofit.ApiCall;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.retrofit.ResourceStrings;
import melletix.com.ipltrivia.retrofit.UserDataApi;
import melletix.com.ipltrivia.topics.TopicAllActivity;
import melletix.com.ipltrivia.utils.UiUtils;
import melletix.com.ipltrivia.utils.UserPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<Topic> topics;
    /**
     * Only one of mainActivity and topicAllActivity is set, by whichever constructor ran; the
     * click code checks both and calls into the non-null one.
     */
    private MainActivity mainActivity;
    private TopicAllActivity topicAllActivity;
    private UserPrefs prefs;
    /**
     * Latest scroll measurements, overwritten on every scroll event and read only inside the
     * listener.
     */
    private int lastVisibleItem;
    private int totalItemCount;
    private OnLoadMoreListener loadMoreListener;
    /**
     * True while a page request is in flight. The scroll listener sets it and resetLoading clears
     * it on response or failure.
     */
    private boolean loading = false;
    /**
     * Number of positions before the end of the list at which the next page is requested.
     */
    private int loadMoreThreshold = 10;
    /**
     * Set once the server returns an empty page. Nothing clears it, so scrolling never requests
     * again after that.
     */
    private boolean endReached = false;
    private Boolean fromHome = false;
    /**
     * rowPosition 0 with fromHome false selects grid sizing in onCreateViewHolder; any other
     * combination uses the fixed home card width.
     */
    private int rowPosition = -1;
    /**
     * Lets onBindViewHolder call loadMoreListener at most once, since nothing sets it back to
     * true.
     */
    private boolean loadMoreEnabled = true;
    private GuideView guideView;
    private GuideView.GuideBuilder guideBuilder;

    /**
     * Home-screen constructor. fromHome and rowPosition feed the sizing choice in
     * onCreateViewHolder. The RecyclerView must use a LinearLayoutManager or a subclass such as
     * GridLayoutManager, or the cast below throws ClassCastException.
     */
    TopicSubAdapter(MainActivity activity, List<Topic> topics, RecyclerView recyclerView, Boolean fromHome, int rowPosition) {
        mainActivity = activity;
        context = mainActivity;
        this.topics = topics;
        this.fromHome = fromHome;
        this.rowPosition = rowPosition;
        prefs = new UserPrefs(mainActivity);

        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!endReached) {
                    if (layoutManager != null) {

                        totalItemCount = layoutManager.getItemCount();
                        // Only fully visible items count here, so a partly shown last card does
                        // not move the trigger point.
                        lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

                        // Starts at most one request at a time: loading is set right after
                        // loadPage and cleared only in resetLoading. With loadMoreThreshold 10,
                        // a total of 5 and last 8 gives 5 <= 18, so a page is requested with offset 5.
                        // Values of 3 or less never trigger a request.
                        if (!loading && (totalItemCount <= (lastVisibleItem + loadMoreThreshold)) && totalItemCount > 3) {
                            // The current item count doubles as the server offset, so each page
                            // starts right after the rows already held.
                            loadPage(totalItemCount);
                            loading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Leaves fromHome false and sets rowPosition to 0, so cards get the grid width and margins.
     */
    public TopicSubAdapter(TopicAllActivity activity, List<Topic> topics, RecyclerView recyclerView) {
        topicAllActivity = activity;
        context = topicAllActivity;
        this.topics = topics;
        this.rowPosition = 0;
        prefs = new UserPrefs(topicAllActivity);

        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!endReached) {
                    totalItemCount = layoutManager.getItemCount();
                    // Unlike the home-screen listener, a partly visible item counts as visible
                    // here, so loading starts slightly earlier.
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    if (!loading && (totalItemCount <= (lastVisibleItem + loadMoreThreshold)) && totalItemCount > 3) {
                        loadPage(totalItemCount);
                        loading = true;
                    }
                }
            }
        });
    }

    /**
     * Fills one card from topics at position and sets both status icons from UserPrefs id lists
     * split on ", ". For example, a followed string "3, 7" splits to ["3", "7"], so topic 7 shows
     * the followed icon and topic 8 does not.
     */
    private void bindTopic(final PhotoViewHolder holder, int position) {
        Topic topic = topics.get(position);
        String title = topic.getTopicName();
        String subTitle = topic.getProfession();
        String iconUrl = topic.getTopicImage();

        holder.title.setText(UiUtils.capitalize(title));
        holder.subTitle.setText(UiUtils.capitalize(subTitle));
        holder.ivTopicIcon.setImageURI(iconUrl);

        List<String> topicFollowedList = Arrays.asList(prefs.getFollowedTopic().split(", "));
        if (topicFollowedList.contains("" + topic.getId())) {
            holder.followed.setVisibility(View.VISIBLE);
        } else {
            holder.followed.setVisibility(View.INVISIBLE);
        }

        List<String> topicOngoingList = Arrays.asList(prefs.getTopicsOngoing().split(", "));
        if (topicOngoingList.contains("" + topic.getId())) {
            holder.fPlayed.setVisibility(View.VISIBLE);
            holder.fPlayed.setColorFilter(ContextCompat.getColor(context, R.color.colorTextSecondary), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            holder.fPlayed.setVisibility(View.INVISIBLE);
        }

        // Completed is checked after ongoing, so a topic in both lists ends with the white tint. A
        // topic that is only ongoing keeps the secondary-text tint.
        List<String> topicCompletedList = Arrays.asList(prefs.getTopicsCompleted().split(", "));
        if (topicCompletedList.contains("" + topic.getId())) {
            holder.fPlayed.setVisibility(View.VISIBLE);
            holder.fPlayed.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            if (holder.fPlayed.getVisibility() == View.INVISIBLE) {
                holder.fPlayed.setVisibility(View.INVISIBLE);
            }
        }

        // onClick reads the holder back from this tag, so the tag must be set on every bind,
        // including for recycled views.
        holder.itemView.setTag(holder);

    }

    /**
     * Runs asynchronously, so the callback arrives after the scroll listener has already set
     * loading. A null body, as Retrofit gives for a non-2xx response, adds nothing and leaves
     * endReached false, so a later scroll retries the same offset.
     */
    private void addTopicsRequest(ApiCall apiService, HashMap<String, String> params) {
        Call<List<Topic>> topicCall = apiService.List(params);
        topicCall.enqueue(new Callback<List<Topic>>() {

            @Override
            public void onResponse(Call<List<Topic>> call, Response<List<Topic>> response) {
                List<Topic> responseTopics = response.body();
                if (responseTopics != null) {
                    if (responseTopics.size() > 0) {
                        addTopics(responseTopics);
                    } else {
                        endReached = true;
                    }
                }
                resetLoading();
            }

            @Override
            public void onFailure(Call<List<Topic>> call, Throwable t) {
                t.printStackTrace();
                resetLoading();
            }
        });
    }

    /**
     * Builds the query for one page of five topics at the given offset. The category comes from
     * the first topic, so the list must be non-empty; the scroll listeners only call this once
     * more than three items exist.
     */
    private void loadPage(int offset) {
        ApiCall apiService = ApiServiceFactory.getApiCall(context);
        HashMap<String, String> params = new HashMap<>();
        params.put(ResourceStrings.keyParamName(context), ResourceStrings.keyParamValue(context));
        params.put(ResourceStrings.offsetParamName(context), offset + "");
        params.put(ResourceStrings.limitParamName(context), "5");
        params.put(ResourceStrings.categoryParamName(context), topics.get(0).getCategoryId() + "");
        params.put(ResourceStrings.languageParamName(context), prefs.getLanguageId());

        addTopicsRequest(apiService, params);
    }

    /**
     * Appends to the list passed into the constructor, so the caller's list grows too.
     * notifyDataSetChanged rebinds every row, not only the new ones.
     */
    private void addTopics(List<Topic> tops) {
        topics.addAll(tops);
        notifyDataSetChanged();
    }

    private void resetLoading() {
        loading = false;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {

        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in topics is shown as a progress row (type 1); real topics use type 0.
        return (topics.get(position) == null) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PhotoViewHolder) {
            bindTopic((PhotoViewHolder) holder, position);
            // Forces a fresh layout pass so the card is re-measured after its texts and icons
            // change.
            holder.itemView.requestLayout();
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

        if (loadMoreListener != null) {
            // Fires only when the last position is bound and the flag is still set, so at most
            // once per adapter.
            if (holder.getAdapterPosition() == topics.size() - 1 && loadMoreEnabled) {
                loadMoreListener.onLoadMore();
                loadMoreEnabled = false;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        final RecyclerView.ViewHolder vh;
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(melletix.com.ipltrivia.R.layout.home_adapter_submain, parent, false);

            ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // The adapter itself handles every card click and finds the holder through the view
            // tag set in bindTopic.
            view.setOnClickListener(this);

            // On the all-topics screen the width comes from UiUtils.getGridColumnWidth and sMargin
            // is added on every side. Home rows use the fixed topicImageWidth.
            if (rowPosition == 0 && !fromHome) {
                layoutParams.width = UiUtils.getGridColumnWidth(context);
                int margin = context.getResources().getDimensionPixelSize(melletix.com.ipltrivia.R.dimen.sMargin);
                layoutParams.setMargins(margin, margin, margin, margin);
            } else {
                layoutParams.width = context.getResources().getDimensionPixelSize(melletix.com.ipltrivia.R.dimen.topicImageWidth);
            }

            view.setLayoutParams(layoutParams);

            vh = new PhotoViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(melletix.com.ipltrivia.R.layout.subadapterprogress, parent, false);
            vh = new TopicSubAdapter.ProgressViewHolder(view);
        } else {
            // getItemViewType only returns 0 or 1, so its results never reach this branch.
            vh = null;
        }
        return vh;
    }

    @Override
    public void onClick(View v) {
        PhotoViewHolder holder = (PhotoViewHolder) v.getTag();
        // getAdapterPosition gives the card's current index, which stays valid after pages are
        // appended at the end.
        final int position = holder.getAdapterPosition();
        final Topic topic = topics.get(position);

        // At most one activity reference is non-null, so at most one dialog opens per tap.
        if (mainActivity != null) {
            showStartDialog(mainActivity, topic, holder);
        }

        if (topicAllActivity != null) {
            showStartDialog(topicAllActivity, topic, holder);
        }
    }

    // Dialog for playing, challenging or following a topic
    private void showStartDialog(final Activity activity, final Topic topic, final PhotoViewHolder holder) {

        final Dialog dialog = new Dialog(activity, R.style.NewDialog);
        final UserPrefs userPrefs = new UserPrefs(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        if (dialog.getWindow() != null)
            lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(R.layout.dialog_quiz_start);
        // Full-screen layout with outside-touch cancel disabled. The transparent container's click
        // listener below closes the dialog instead.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);

        final CardView playCard = dialog.findViewById(R.id.playCard);
        final CardView followCard = dialog.findViewById(R.id.followCard);
        final CardView challengeCard = dialog.findViewById(R.id.ChallengeCard);

        final SimpleDraweeView imageView = dialog.findViewById(R.id.imageView);
        final TextView coins = dialog.findViewById(R.id.coins);
        final TextView gems = dialog.findViewById(R.id.gems);
        final FrameLayout container = dialog.findViewById(R.id.container);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final String formattedGems = userPrefs.getGems() + " " + activity.getString(R.string.gem);
        final String formattedCoins = userPrefs.getCoins() + " " + activity.getString(R.string.coin);

        gems.setText(formattedGems);
        coins.setText(formattedCoins);

        final TextView title = dialog.findViewById(R.id.title);
        final TextView description = dialog.findViewById(R.id.description);
        title.setText(topic.getTopicName());
        description.setText(topic.getTopicDesc());

        // Requests a larger image by swapping the size token in the URL; a URL without "w200" is
        // used unchanged.
        String url = topic.getTopicImage().replace("w200", "w1080");
        imageView.setImageURI(url);

        final TextView follow = dialog.findViewById(R.id.follow);

        List<String> topicFollowedList = Arrays.asList(userPrefs.getFollowedTopic().split(", "));
        // followValue is the action the follow card will perform: true follows, and false
        // unfollows a topic whose id is already saved.
        Boolean followValue = true;
        if (topicFollowedList.contains("" + topic.getId())) {
            follow.setText(R.string.unfollow);
            followValue = false;
        }

        final Boolean finalFollowValue = followValue;
        followCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalFollowValue) {
                    // Updates the card's icon at once, before the server update and the preference
                    // write.
                    holder.followed.setVisibility(View.VISIBLE);
                } else {
                    holder.followed.setVisibility(View.INVISIBLE);
                }
                UserDataApi.updateFollowedTopic(activity, topic, finalFollowValue, dialog);

                // Copied into an ArrayList because Arrays.asList returns a fixed-size list, on
                // which add and remove would throw UnsupportedOperationException.
                ArrayList<String> topicFollowedList = new ArrayList<>(Arrays.asList(userPrefs.getFollowedTopic().split(", ")));
                if (!topicFollowedList.contains("" + topic.getId()) && finalFollowValue) {
                    topicFollowedList.add("" + topic.getId());
                } else if (topicFollowedList.contains("" + topic.getId()) && !finalFollowValue) {
                    topicFollowedList.remove("" + topic.getId());
                }
                // ArrayList.toString gives "[3, 7, 9]", and stripping the brackets leaves "3, 7,
                // 9", the same ", " format that bindTopic and this dialog split on.
                String topicsFollowed = topicFollowedList.toString().replaceAll("[\\[\\]]", "");
                userPrefs.setFollowedTopic(topicsFollowed);

                if (mainActivity != null) {
                    mainActivity.updateFollowedTopic(topic, finalFollowValue, fromHome);
                }
                if (topicAllActivity != null) {
                    topicAllActivity.setTopicFollowed(topic, finalFollowValue);
                }
            }
        });

        playCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than 4 means at least 5 gems, the cost stated in the guide text below.
                if (userPrefs.getGems() > 4) {
                    if (topicAllActivity != null) {
                        topicAllActivity.markChanged();
                    }

                    if (mainActivity != null) {
                        mainActivity.noOp();
                    }
                    // Disabling the card before the 300 ms delay stops a second tap from starting
                    // the quiz twice.
                    playCard.setClickable(false);
                    UiUtils.animateClick(v, activity);
                    // The delay lets the click animation play before the quiz screen opens. The
                    // dialog is dismissed only after the activity has been started.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            final Intent intent = new Intent(activity, QuizActivity.class);
                            intent.putExtra("QuizTopicIntent", topic);
                            activity.startActivity(intent);
                            dialog.dismiss();
                        }
                    }, 300L);
                } else {
                    if (topicAllActivity != null) {
                        // With too few gems the launcher gets the dialog and the flag true. The
                        // challenge path below passes false in the same situation.
                        QuizLauncher.launchFromTopics(topicAllActivity, topic, true, dialog);
                    }
                    if (mainActivity != null) {
                        QuizLauncher.launchFromMain(mainActivity, topic, true, dialog);
                    }
                }
            }
        });

        challengeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than 19 means the challenge needs at least 20 coins.
                if (userPrefs.getCoins() > 19) {
                    challengeCard.setClickable(false);
                    UiUtils.animateClick(v, activity);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            final Intent intent = new Intent(activity, QuizChallengeActivity.class);
                            intent.putExtra("QuizTopicIntent", topic);
                            activity.startActivity(intent);
                            dialog.dismiss();
                        }
                    }, 300L);
                } else {
                    if (topicAllActivity != null) {
                        QuizLauncher.launchFromTopics(topicAllActivity, topic, false, dialog);
                    }
                    if (mainActivity != null) {
                        QuizLauncher.launchFromMain(mainActivity, topic, false, dialog);
                    }
                }
            }
        });

        // The tour runs only while the saved flag is false, and the flag is saved right after the
        // first guide is shown.
        if (!userPrefs.isTourStartToPlay()) {
            guideBuilder = new GuideView.GuideBuilder(activity);
            guideBuilder.setTitle("Play quiz");
            guideBuilder.setMessage("To play quiz you need to spend 5 gems");
            guideBuilder.setGravity(GuideView.Gravity.center);
            guideBuilder.setDismissType(GuideView.DismissType.outside);
            guideBuilder.setTargetView(playCard);
            guideBuilder.setClickListener(new GuideView.GuideClickListener() {
                @Override
                public void onClick(View view) {
                    // Each guide tap moves the tour on by target id: from the play card to the
                    // challenge card, then to the follow card. A tap on the follow guide matches
                    // no case, so the tour ends there.
                    switch (view.getId()) {
                        case R.id.playCard:
                            guideBuilder.setTargetView(challengeCard);
                            guideBuilder.setTitle("Challenge quiz");
                            guideBuilder.setMessage("You need to spend coins for every lost questions");
                            guideBuilder.build();
                            guideView = guideBuilder.build();
                            guideView.show(dialog);
                            break;
                        case R.id.ChallengeCard:
                            guideBuilder.setTargetView(followCard);
                            guideBuilder.setTitle("Follow");
                            guideBuilder.setMessage("You can follow your favourite topics");
                            guideBuilder.build();
                            guideView = guideBuilder.build();
                            guideView.show(dialog);
                            break;
                    }
                }
            });
            guideView = guideBuilder.build();
            guideView.show(dialog);

            userPrefs.setTourStartToPlay(true);
        }

        dialog.show();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The generated binding fills these fields inside the constructor, so they are set before
     * bindTopic runs.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivTopicIcon) SimpleDraweeView ivTopicIcon;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.sub_title) TextView subTitle;
        @BindView(R.id.floatingActionButton) ImageView floatingActionButton;
        @BindView(R.id.parent) CardView parent;
        @BindView(R.id.followed) ImageView followed;
        @BindView(R.id.fPlayed) ImageView fPlayed;

        PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the spinner shown for null entries; onBindViewHolder only switches it to indeterminate
     * mode.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }
}
