/*
 * Shows a news screen with two lists, quiz news and opinions, switched by two diagonal tab
 * buttons, and fills both lists from one network request. onViewCreated sets up both RecyclerViews
 * with adapters that report bookmark changes back here, selects the left tab and installs a layout
 * listener on the quiz list. refreshNews starts loadNewsFeed only while the quiz list is empty;
 * loadNewsFeed builds the request parameters from UserPrefs and enqueues the call. The response
 * fills both adapters and sets dataLoaded, and the loading dialog is hidden on the next layout of
 * the quiz list once loadRequested and dataLoaded are both set. A bookmark change in either list
 * is applied to both adapters.
 */
package melletix.com.ipltrivia.news;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import melletix.com.ipltrivia.MainActivity;
import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.adapter.NewsFeedAdapter;
import melletix.com.ipltrivia.model.NewsFeedResponse;
import melletix.com.ipltrivia.model.NewsItem;
import melletix.com.ipltrivia.retrofit.ApiCall;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.retrofit.ResourceStrings;
import melletix.com.ipltrivia.utils.NetworkUtils;
import melletix.com.ipltrivia.utils.UiUtils;
import melletix.com.ipltrivia.utils.UserPrefs;
import melletix.com.ipltrivia.widget.DiagonalLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The view fields are assigned by ButterKnife in onCreateView and set back to null by unbind in
 * onDestroyView, so they are null outside that span; refreshNews checks leftButton for this
 * reason.
 */
public class NewsFragment extends Fragment implements  NewsFeedAdapter.BookmarkListener {
    @BindView(R.id.leftButton)
    DiagonalLayout leftButton;
    @BindView(R.id.rightButton)
    DiagonalLayout rightButton;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.leftButtonText)
    TextView leftButtonText;
    @BindView(R.id.rightButtonText)
    TextView rightButtonText;
    @BindView(R.id.quizRV)
    RecyclerView quizRV;
    @BindView(R.id.opinionRV)
    RecyclerView opinionRV;
    @BindView(R.id.quizViewDummy)
    View quizViewDummy;
    @BindView(R.id.opinionViewDummy)
    View opinionViewDummy;

    public NewsFragment() {
        // Required empty public constructor
    }

    /**
     * Set in onViewCreated; several methods treat null here as "view not yet set up" and do
     * nothing.
     */
    MainActivity activity;
    /**
     * Created on the first showProgress call and reused for every later show and hide.
     */
    public ProgressDialog progressDialog;

    private UserPrefs session;

    public interface OnFragmentInteractionListener {
    }

    /**
     * The arguments bundle is empty, so no state is passed in.
     */
    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Hides the dialog so it is not left showing while the fragment is stopped; onResponse only
     * shows it again while resumed.
     */
    @Override
    public void onStop() {
        super.onStop();
        hideProgress();
    }

    /**
     * The attaching context must implement OnFragmentInteractionListener, or attaching fails with
     * a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            OnFragmentInteractionListener listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Both lists use the same adapter type; setData gets false for the quiz adapter and true for
     * the opinion adapter.
     */
    NewsFeedAdapter quizAdapter, opinionAdapter;

    /**
     * Called from the quiz list's global layout listener; onViewCreated sets it to
     * dismissIfLoaded.
     */
    public interface ReloadCallback {
        void onReload();
    }

    private ReloadCallback reloadCallback;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the host activity is not a MainActivity.
        activity = (MainActivity) getActivity();
        session = new UserPrefs(activity);

        // Used by loadNewsFeed to check connectivity before each request.
        networkUtil = new NetworkUtils();

        LinearLayoutManager quizLayoutManager = new LinearLayoutManager(getActivity());
        quizRV.setLayoutManager(quizLayoutManager);
        quizAdapter = new NewsFeedAdapter();
        quizRV.setNestedScrollingEnabled(false);
        quizRV.setAdapter(quizAdapter);
        // Registering this fragment on both adapters lets a bookmark made in either list reach
        // onBookmarked or onUnbookmarked, which update both.
        quizAdapter.setListener(this);

        LinearLayoutManager opinionLayoutManager = new LinearLayoutManager(getActivity());
        opinionRV.setLayoutManager(opinionLayoutManager);
        opinionAdapter = new NewsFeedAdapter();
        opinionRV.setNestedScrollingEnabled(false);
        opinionRV.setAdapter(opinionAdapter);
        opinionAdapter.setListener(this);

        // Selects the quiz tab through the same click handler the user triggers, setting the tab
        // colors and dummy views; quizSelected is already true, so no swap animation runs.
        leftButton.performClick();
        reloadCallback = () -> dismissIfLoaded();
        // Dismiss the loading dialog once the list has been laid out after a requested load
        quizRV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A global layout can happen for any reason, so both flags are checked.
                // loadRequested is never reset, so after the first requested load, every later
                // layout with dataLoaded set hides the dialog.
                if (reloadCallback != null && loadRequested) {
                    reloadCallback.onReload();
                }
            }
        });
    }

    /**
     * dataLoaded is set by the first response, whether or not it carried any items.
     */
    private void dismissIfLoaded() {
        if (dataLoaded)
            hideProgress();
    }

    boolean dataLoaded = false;
    /**
     * Tracks the visible tab so onViewClicked animates only on a real change. It starts true to
     * match the quiz tab selected in onViewCreated.
     */
    Boolean quizSelected = true;

    /**
     * Set by refreshNews just before a fetch; the layout listener stays inert until then.
     */
    private boolean loadRequested = false;

    public void refreshNews() {
        // Calls made before onViewCreated has set activity do nothing. A fetch happens only while the quiz
        // list is empty; otherwise the existing adapter is reused.
        if (quizAdapter != null && quizAdapter.getItems().size() <= 0 && activity!=null) {
            loadRequested = true;
            loadNewsFeed();
        } else if (quizAdapter != null && activity!=null){
            quizAdapter.notifyDataSetChanged();
        }
        // Once the view exists, every refresh ends with the quiz tab selected.
        if (activity!=null && leftButton!=null)
            leftButton.performClick();
    }

    private void loadNewsFeed() {
        if (activity!=null)
            showProgress();

        // The parameter names come from ResourceStrings resolved against activity. The values are
        // the auth key, language id, today's date, bookmark value and user id.
        HashMap<String, String> map = new HashMap<>();
        map.put(ResourceStrings.authKeyName(activity), ResourceStrings.authKeyValue(activity));
        map.put(ResourceStrings.languageKey(activity), session.getLanguageId());
        map.put(ResourceStrings.dateKey(activity), todayDate());
        map.put(ResourceStrings.bookmarkKey(activity), session.getBookmark());
        // Concatenating with an empty string turns the id into its text form.
        map.put(ResourceStrings.userIdKey(activity), "" + session.getId());

        // Passing activity into the network check is not guarded. Calls made before onViewCreated has run are
        // filtered out earlier by refreshNews.
        if (networkUtil.isNetworkAvailable(activity)) {
            fetchNewsFeed(quizRV, ApiServiceFactory.getApiCall(activity), map);
        } else if (activity!=null) {
            hideProgress();

        }
    }

    /**
     * Formats the current device time as a four-digit year, two-digit month and two-digit day
     * joined by hyphens, in the default time zone and locale.
     */
    public static String todayDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    private void fetchNewsFeed(View v, ApiCall apiCall, HashMap<String, String> map) {
        // Retrofit runs the request off the main thread and delivers onResponse or onFailure on
        // the Android main thread, so the adapters and dialog are touched there.
        apiCall.NewsFeed(map).enqueue(new Callback<NewsFeedResponse>() {
            @Override
            public void onResponse(Call<NewsFeedResponse> call, Response<NewsFeedResponse> response) {
                // Not over a stopped page, whose dialog onStop has hidden.
                if (isResumed())
                    showProgress();
                // Set even when the body is null, as with an error response, so the next layout
                // also hides the dialog.
                dataLoaded = true;
                NewsFeedResponse newsFeedResponse = response.body();
                List<String> bookmarkedIds = new ArrayList<>();
                if (newsFeedResponse != null && newsFeedResponse.getNewsList() != null && newsFeedResponse.getNewsList().size() > 0) {
                    // The bookmarked ids arrive as one string split on exactly ", ". For example,
                    // "3, 7" gives two entries, but "3,7" stays one entry.
                    // Arrays.asList returns a fixed-size list.
                    if (newsFeedResponse.getBookmarkedIds() != null)
                        bookmarkedIds = Arrays.asList(newsFeedResponse.getBookmarkedIds().split(", "));
                    quizAdapter.setData(newsFeedResponse.getNewsList(), bookmarkedIds, false);
                    // Opinions are only applied when the news list is non-empty. An empty news
                    // list leaves both adapters unchanged. An empty bookmarks list is applied too,
                    // so that a first bookmark is added to it.
                    if (newsFeedResponse.getOpinionList() != null) {
                        // When ids are present, a second split gives the opinion adapter its own
                        // list. With no ids, both adapters get the same empty ArrayList object.
                        List<String> opinionBookmarkedIds = bookmarkedIds;
                        if (newsFeedResponse.getBookmarkedIds() != null)
                            opinionBookmarkedIds = Arrays.asList(newsFeedResponse.getBookmarkedIds().split(", "));
                        opinionAdapter.setData(newsFeedResponse.getOpinionList(), opinionBookmarkedIds, true);
                    }

                } else if (activity!=null) {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<NewsFeedResponse> call, Throwable t) {
                // dataLoaded is left unchanged on failure, so this call is what hides the dialog.
                if (activity!=null)
                    hideProgress();
            }
        });
    }

    NetworkUtils networkUtil;

    /**
     * Both adapters are updated so an item shown in both lists keeps the same bookmark state.
     */
    @Override
    public void onBookmarked(NewsItem newsItem) {
        quizAdapter.bookmark(newsItem);
        opinionAdapter.bookmark(newsItem);
    }

    @Override
    public void onUnbookmarked(NewsItem newsItem) {
        quizAdapter.unbookmark(newsItem);
        opinionAdapter.unbookmark(newsItem);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The Unbinder returned by ButterKnife.bind is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = (inflater.inflate(R.layout.activity_news, container, false));
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on onCreateView having run for the current view.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Each branch highlights the chosen tab with accent background and white text, and hides the
     * other list and its dummy view. The swap animation runs only when the tab actually changes,
     * as recorded in quizSelected.
     */
    @OnClick({R.id.leftButton, R.id.rightButton})
    public void onViewClicked(View view) {
        UiUtils.animateClick(view, activity);
        switch (view.getId()) {
            case R.id.leftButton:
                leftButtonText.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
                leftButtonText.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                rightButtonText.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                rightButtonText.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
                opinionRV.setVisibility(View.GONE);
                opinionRV.requestLayout();
                opinionViewDummy.setVisibility(View.GONE);
                quizViewDummy.setVisibility(View.VISIBLE);
                quizViewDummy.requestLayout();
                opinionViewDummy.requestLayout();
                if (!quizSelected)
                    UiUtils.swapViewsLeft(quizRV, opinionRV);
                quizSelected = true;
                break;
            case R.id.rightButton:
                rightButtonText.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
                rightButtonText.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                leftButtonText.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                leftButtonText.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
                quizRV.setVisibility(View.GONE);
                quizRV.requestLayout();
                quizViewDummy.setVisibility(View.GONE);
                opinionViewDummy.setVisibility(View.VISIBLE);
                quizViewDummy.requestLayout();
                opinionViewDummy.requestLayout();
                if (quizSelected)
                    UiUtils.swapViewsRight(opinionRV, quizRV);
                quizSelected = false;
                break;
        }
    }

    /**
     * The dialog is built with activity on the first call. getString needs the fragment to be
     * attached.
     */
    public void showProgress() {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();

    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so it can be called from several
     * paths in any order.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


}
