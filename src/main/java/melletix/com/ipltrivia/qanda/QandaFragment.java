/*
 * Shows the main quiz screen: a collapsing header with the user's profile and gem, coin and point
 * counters, above a vertical list of topic categories. ButterKnife binds the views in
 * onCreateView. onViewCreated then creates the session, adapter and network helper and calls
 * fetchTopicsIfEmpty, which sends one request for the first five categories when the list is empty
 * and the network is up. The profile in the reply is saved and drawn, its categories fill the
 * adapter, and hasTopics lets a layout listener start a one-time guided tour. Clicks toggle night
 * mode and restart the activity, open settings, or pass "GEMS" or "COINS" to the host's listener.
 */
package melletix.com.ipltrivia.qanda;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import melletix.com.ipltrivia.Guide.GuideView;
import melletix.com.ipltrivia.MainActivity;
import melletix.com.ipltrivia.MyApplication;
import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.adapter.TopicMainAdapter;
import melletix.com.ipltrivia.model.AppConfig;
import melletix.com.ipltrivia.model.Category;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.model.UserProfile;
import melletix.com.ipltrivia.retrofit.ApiCall;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.retrofit.ResourceStrings;
import melletix.com.ipltrivia.utils.NetworkUtils;
import melletix.com.ipltrivia.utils.RevealBackgroundView;
import melletix.com.ipltrivia.utils.UiUtils;
import melletix.com.ipltrivia.utils.UserPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This provides the main screen of the trivia, which contains the top bar(nav) and the trivia topic view
 */
public class QandaFragment extends Fragment implements TopicMainAdapter.TopicChangeListener {


    /**
     * Taken from the host context in onAttach and cleared in onDetach. The click handlers check it
     * for null before using it.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Becomes true only when a reply carries a non-empty category list and is never reset. The
     * layout listener reads it to decide whether the tour may start.
     */
    private boolean hasTopics = false;
    /**
     * Unbound in onDestroyView, which sets the bound view fields back to null. That is why the
     * methods called from network callbacks check views for null.
     */
    Unbinder unbinder;
    @BindView(R.id.coins_text)
    TextView coinsText;
    @BindView(R.id.coins_icon)
    ImageView coinsIcon;
    @BindView(R.id.free_coins)
    TextView freeCoins;
    @BindView(R.id.free_coin_icon)
    ImageView freeCoinIcon;
    @BindView(R.id.freeCoin)
    RelativeLayout freeCoin;
    @BindView(R.id.coin)
    RelativeLayout coin;
    @BindView(R.id.points_text)
    TextView pointsText;
    @BindView(R.id.points_icon)
    ImageView pointsIcon;
    @BindView(R.id.pointsLayout)
    RelativeLayout pointsLayout;
    @BindView(R.id.appName)
    TextView appName;

    @BindView(R.id.free_icon)
    ImageView freeIcon;
    @BindView(R.id.free_gems)
    TextView freeGems;
    @BindView(R.id.freeGem)
    RelativeLayout freeGem;
    @BindView(R.id.gems_text)
    TextView gemsText;
    @BindView(R.id.gems_icon)
    ImageView gemsIcon;
    @BindView(R.id.gem)
    RelativeLayout gems;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.topicsList)
    RecyclerView topicsList;
    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.pointsValue)
    TextView pointsValue;
    @BindView(R.id.coinsValue)
    TextView coinsValue;
    @BindView(R.id.gemsValue)
    TextView gemsValue;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.night_mode)
    FloatingActionButton nightMode;
    @BindView(R.id.info)
    FloatingActionButton info;




    /**
     * Adapter holding the list of the topics
     */
    TopicMainAdapter adapter;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;
    @BindView(R.id.tlUserProfileTabs)
    TextView tlUserProfileTabs;
    @BindView(R.id.vUserDetails)
    LinearLayout vUserDetails;
    @BindView(R.id.ivUserProfilePhoto)
    SimpleDraweeView ivUserProfilePhoto;
    @BindView(R.id.uName)
    TextView uName;
    @BindView(R.id.uUsername)
    TextView uUsername;
    @BindView(R.id.uBio)
    TextView uBio;
    @BindView(R.id.vUserStats)
    LinearLayout vUserStats;
    @BindView(R.id.vUserProfileRoot)
    LinearLayout vUserProfileRoot;

    @BindView(R.id.txt_rewards)
    Button txtRewards;

    /**
     * Stored user data and settings
     */
    UserPrefs session;

    /**
     * Used to check the network before calling the service
     */
    NetworkUtils networkUtils;


    /**
     * Cast from getActivity() in onCreateView, so the host must be a MainActivity or the cast
     * throws. It is also reread on a night-mode click.
     */
    MainActivity activity;


    /**
     * Used to call the trivia service to get the topics and update it in the adapter
     */
    private void loadTopics(final View view, ApiCall apiCall, HashMap<String, String> map) {

        // The request runs asynchronously, and Retrofit delivers the callbacks on the main thread.
        // The view may already be destroyed by then.
        apiCall.Qanda(map).enqueue(new Callback<AppConfig>() {
            @Override
            public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {

                AppConfig jsonResponse = response.body();
                // A reply with a profile both stores it and redraws the header. Without one, only
                // the counters are redrawn from the values already stored.
                if(jsonResponse!=null&&jsonResponse.getUserProfile()!=null){
                    session.saveUser(jsonResponse.getUserProfile());
                    bindUserProfile(jsonResponse.getUserProfile());
                }else {

                    updateCounters();

                }
                // For example, a reply with three categories sets hasTopics and shows all three. A
                // null or empty list still calls showTopics, but with an empty list, so the
                // adapter never receives null.
                if (jsonResponse != null && jsonResponse.getCategories() != null && jsonResponse.getCategories().size()>0) {
                    hasTopics = true;
                    showTopics(jsonResponse.getCategories());
                } else {
                    showTopics(new ArrayList<Category>());
                }

            }

            @Override
            public void onFailure(Call<AppConfig> call, Throwable t) {
                // On failure the profile views keep their current content, and only the stored
                // counters are redrawn.
                if (activity != null)
                    bindUserProfile(null);
            }
        });
    }



    public static QandaFragment newInstance() {

        // The arguments bundle is empty; the fragment reads nothing from it.
        Bundle args = new Bundle();

        QandaFragment fragment = new QandaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void refreshAdapter() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Updates the topic in the adapter and refreshes the counters
     */
    public void updateTopic(final Topic topic, final boolean isSubscribed) {
        // The adapter is null until onViewCreated. Before that, only updateCounters runs, and it
        // does nothing while the session is still null.
        if (adapter != null) {
            adapter.updateFollowed(topic, isSubscribed);
        }
        updateCounters();
    }


    /**
     * Starts the tour on the night-mode button and reuses one shared builder for every step. Each
     * dismiss moves the target along the chain: settings, free gems, free coins, points, then the
     * first topic row. A dismissed view whose id matches no case ends the chain.
     */
    private void showNightModeGuide(){
        guideBuilder = new GuideView.GuideBuilder(activity);
        guideBuilder.setTitle("Night mode");
        guideBuilder.setContentText("You can change Day and Night theme");
        guideBuilder.setGravity(GuideView.Gravity.center);
        guideBuilder.setDismissType(GuideView.DismissType.outside);
        guideBuilder.setTargetView(nightMode);
        guideBuilder.setGuideListener(new GuideView.GuideClickListener() {
            @Override
            public void onDismiss(View view) {
                // Each closed step moves the guide on to the next view
                switch (view.getId()){
                    case R.id.night_mode:
                        guideBuilder.setTargetView(info);
                        guideBuilder.setTitle("Settings");
                        guideBuilder.setContentText("You can change our app settings and also you can change user information");
                        break;
                    case R.id.info:
                        guideBuilder.setTargetView(freeGem);
                        guideBuilder.setTitle("Gems");
                        guideBuilder.setContentText("Users need gems to play quiz, you can use this icon to earn gems by watching ad");
                       break;
                    case R.id.freeGem:
                        guideBuilder.setTargetView(freeCoin);
                        guideBuilder.setTitle("Coins");
                        guideBuilder.setContentText("Users need coins to play challenge quiz, you can use this icon to Coins gems by watching ad");
                     break;
                    case R.id.freeCoin:
                        guideBuilder.setTargetView(pointsLayout);
                        guideBuilder.setTitle("Points");
                        guideBuilder.setContentText("You will get points for every right answers, you can see your total points here");
                        break;
                    case R.id.pointsLayout:
                        pointsLayout.getChildAt(0);
                        // This targets the first row currently laid out; getChildAt returns null
                        // if the list has no rows attached.
                        guideBuilder.setTargetView(topicsList.getChildAt(0));
                        guideBuilder.setTitle("Quiz Topics");
                        guideBuilder.setContentText("You can choose any topics to play quiz from this list \n\n You need gems or coins to play");
                        // Gravity changes only here. Because the builder is shared, every earlier
                        // step kept the center gravity set at the start.
                        guideBuilder.setGravity(GuideView.Gravity.auto);
                        break;
                    default:
                        return;
                }

                guideBuilder.build();
                guideView = guideBuilder.build();
                // Each step builds a new GuideView from the updated builder and shows it,
                // replacing the reference held in guideView.
                guideView.show();
            }
        });
        // Shows the first step. Later steps are shown from the dismiss listener above.
        guideView = guideBuilder.build();
        guideView.show();
    }

    /**
     * Sets up the topic list and loads the topics when the view is created
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A vertical list in normal top-to-bottom order.
        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL,false);
        topicsList.setLayoutManager(linearLayoutManager);

        // The session, adapter and network helper are created only here. Methods called earlier
        // find them null, and most of them check for that.
        session = new UserPrefs(activity);
        adapter = new TopicMainAdapter(activity, true);
        adapter.setTopicChangeListener(this);
        networkUtils = new NetworkUtils();
        topicsList.setAdapter(adapter);
        // Nested scrolling is turned off, so the list does not dispatch nested scroll events to
        // its parent.
        topicsList.setNestedScrollingEnabled(false);

        // A vertical gradient from y=0 to y=20 for the app name text. CLAMP repeats the edge
        // colour beyond that range.
        Shader myShader = new LinearGradient(
                0, 0, 0, 20,
                new int[] {Color.GREEN, Color.BLUE, Color.GREEN, Color.GREEN},
                new float[] { 0, 1, 2, 3}, Shader.TileMode.CLAMP);
         appName.getPaint().setShader(myShader);

        // Global layout listeners fire on every layout pass. The check below limits the tour to a
        // pass after topics have arrived on a device that has not yet recorded the tour.
        topicsList.getViewTreeObserver().addOnGlobalLayoutListener(  new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {


                if (hasTopics&&!session.isTourIplTrivia()) {
                    showNightModeGuide();
                    // The flag is saved as soon as the tour starts, so later layout passes do not
                    // start it again, even if the user leaves partway through.
                    session.setTourIplTrivia(Boolean.TRUE);
                }

            }
        });


        // The first load must come after the adapter and session are created, because
        // fetchTopicsIfEmpty uses both.
        fetchTopicsIfEmpty();

    }

    /**
     * Calls the trivia service when no topics are loaded yet, otherwise refreshes the list
     */
    public void fetchTopicsIfEmpty(){
        // appBarLayout is null after unbind. Otherwise the header is expanded with animation each
        // time this is called.
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true, true);
        }

        // A request is sent only while no items are shown and the activity reference is set. When
        // the list already has items, it is only redrawn.
        if (activity != null && adapter.getItemCount()==0) {
            HashMap<String, String> map = new HashMap<>();
            // The parameter names come from ResourceStrings. The page is offset 0 with a limit of
            // 5, so only the first five categories are asked for. The language and user id come
            // from the session as strings.
            map.put(ResourceStrings.getApiKeyParam(activity), ResourceStrings.getApiKey(activity));
            map.put(ResourceStrings.getLanguageParam(activity), session.getLanguageId()+"");
            map.put(ResourceStrings.getOffsetParam(activity), "0");
            map.put(ResourceStrings.getLimitParam(activity), "5");
            map.put(ResourceStrings.getUserIdParam(activity), session.getId() + "");
            // When offline, nothing is requested and the screen is left as it is; this method
            // schedules no retry.
            if (networkUtils.isNetworkAvailable(activity)) {
                loadTopics(topicsList, ApiServiceFactory.getApiCall(activity), map);
            }
        }else {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }
    // this method loads the trivias in the adapter
    void showTopics(List<Category> categories) {

        // topicsList is null after unbind, so a reply that arrives late is dropped. requestLayout
        // starts a layout pass, which runs the global-layout listener that may start the tour.
        if (topicsList != null) {
            adapter.setItems(categories);
            topicsList.requestLayout();
        }
    }

    @Override
    public void onChanged() {


    }


    /**
     * Shows the stored gems, coins and points
     */
    public void updateCounters() {
        // Draws nothing when the session is not yet created or the views are unbound. String
        // concatenation turns a stored count such as 12 into "12".
        if (session != null && gemsValue != null) {
            String gems = "" + session.getGems();
            String coins = "" + session.getCoins();
            String points = "" + session.getPoints();

            gemsValue.setText(gems);
            coinsValue.setText(coins);
            pointsValue.setText(points);

        }

    }

    /**
     * Shared by showNightModeGuide and its dismiss listener, which rebuilds from the same builder
     * at each step.
     */
    private GuideView guideView;
    private GuideView.GuideBuilder guideBuilder;
    /**
     * Shows the stored user profile together with its gems, coins and points
     */
    public void updateUserProfile() {

        if (session != null && ivUserProfilePhoto != null) {
            // The counters below come from this stored profile object, unlike bindUserProfile,
            // which reads them through the session's own getters.
            UserProfile userProfile = session.getUser();

            String imageUrl = UiUtils.buildImageUrl(activity, userProfile.getProfileImage());

            AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setUri(imageUrl);
            // Animated images start playing on their own once Fresco has loaded them.
            controllerBuilder.setAutoPlayAnimations(true);
            AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) controllerBuilder).build();
            ivUserProfilePhoto.setController(controller);
            // A non-empty handle wins and is shown with an "@" prefix, so "quizfan" shows as
            // "@quizfan". Otherwise the mail id is used. If both are missing, the previous text
            // stays.
            if (userProfile.getSocialMediaHandle() != null && !userProfile.getSocialMediaHandle().isEmpty())
                uUsername.setText("@" + userProfile.getSocialMediaHandle());
            else if (userProfile.getMailId() != null)
                uUsername.setText(userProfile.getMailId());
            uName.setText(userProfile.getName());
            uBio.setText(userProfile.getBio());


            String gems = "" + userProfile.getGems();
            String coins = "" + userProfile.getCoins();
            String points = "" + userProfile.getPoints();

            gemsValue.setText(gems);
            coinsValue.setText(coins);
            pointsValue.setText(points);

        }

    }

    /* shows the given profile, then the stored counters */
    void bindUserProfile(final UserProfile userProfile) {

        // With a null profile only the counters are redrawn, and the photo and names keep their
        // previous values. An answer that comes after the view was unbound finds the photo view
        // null and shows nothing; the caller has saved the profile already.
        if (userProfile != null && ivUserProfilePhoto != null) {

            String imageUrl = UiUtils.buildImageUrl(activity, userProfile.getProfileImage());

            AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setUri(imageUrl);
            controllerBuilder.setAutoPlayAnimations(true);
            AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) controllerBuilder).build();
            ivUserProfilePhoto.setController(controller);
            if (userProfile.getSocialMediaHandle() != null && !userProfile.getSocialMediaHandle().isEmpty())
                uUsername.setText("@" + userProfile.getSocialMediaHandle());
            else if (userProfile.getMailId() != null)
                uUsername.setText(userProfile.getMailId());
            uName.setText(userProfile.getName());
            uBio.setText(userProfile.getBio());


        }

        // The counters always come from the session, not from the given profile. That is why
        // loadTopics saves the profile before binding it.
        updateCounters();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, or attaching fails with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener)context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The binding right after fills every
        // @BindView field from this view.
        View view = inflater.inflate(R.layout.activity_center, container, false);
        unbinder = ButterKnife.bind(this, view);

       int currentNightMode = AppCompatDelegate.getDefaultNightMode();
       activity = (MainActivity) getActivity();

        // Only the icon depends on the current default night mode; both branches set the same
        // white tint.
        if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            nightMode.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
            nightMode.setImageResource(R.drawable.nightmode);
        }else {
            nightMode.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
            nightMode.setImageResource(R.drawable.daymode);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    /**
     * tlUserProfileTabs is bound to this handler but has no case below, so clicks on it do
     * nothing.
     */
    @OnClick({R.id.freeGem, R.id.freeCoin, R.id.night_mode, R.id.tlUserProfileTabs,R.id.info})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.night_mode:

                MyApplication application = (MyApplication) activity.getApplication();
                if(application != null) {
                    int currentNightMode = AppCompatDelegate.getDefaultNightMode();

                    activity = (MainActivity) getActivity();
                    // MODE_NIGHT_YES switches to day; any other mode, including follow-system,
                    // switches to night. The icon is changed before the restart.
                    if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
                        application.setNightMode(Boolean.FALSE);
                        nightMode.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
                        nightMode.setImageResource(R.drawable.daymode);
                    } else {
                        application.setNightMode(Boolean.TRUE);
                        nightMode.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
                        nightMode.setImageResource(R.drawable.nightmode);
                    }
                    // Runs in both branches, recreating the activity so the new theme takes
                    // effect.
                    activity.restartActivity();
                }
                break;
            case R.id.info:
                Intent intent = new Intent(activity, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.freeGem:
                if (listener != null) {
                    // Passes a plain string key, and the host decides what "GEMS" means.
                    listener.onOptionSelected("GEMS");
                }
                break;
            case R.id.freeCoin:
                if (listener != null) {
                    listener.onOptionSelected("COINS");
                }
                break;
        }

    }

    /**
     * Implemented by the host activity, which receives "GEMS" or "COINS" from the free-reward
     * views.
     */
    public interface OnFragmentInteractionListener {
        public void onOptionSelected(String option);
    }
}
