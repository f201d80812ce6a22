/*
 * Loads categories from a Retrofit API and lists them vertically inside MainActivity, while
 * driving MainActivity's progress dialog. onViewCreated builds the adapter and a layout listener.
 * loadTopicsIfEmpty then requests the first page (offset 0, limit 5), but only while the adapter
 * is empty. A non-empty reply goes through showTopics and sets hasData, and the next global layout
 * dismisses the progress. An empty reply, a null body, a failure, or no network dismiss it
 * directly instead. The host activity must implement FragmentInteractionListener, or onAttach
 * throws.
 */
package melletix.com.ipltrivia.topics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melletix.com.ipltrivia.MainActivity;
import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.adapter.TopicMainAdapter;
import melletix.com.ipltrivia.model.Category;
import melletix.com.ipltrivia.retrofit.ApiCall;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.retrofit.ResourceStrings;
import melletix.com.ipltrivia.utils.NetworkUtils;
import melletix.com.ipltrivia.utils.UserPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.List;

public class TopicsFragment extends Fragment implements TopicMainAdapter.TopicChangeListener {

    /**
     * Arguments are an empty Bundle; nothing reads them back.
     */
    public static TopicsFragment newInstance() {
        TopicsFragment fragment = new TopicsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public interface FragmentInteractionListener {
    }

    @BindView(R.id.topicRV)
    RecyclerView topicRV;
    TopicMainAdapter adapter;
    MainActivity mainActivity;
    NetworkUtils connectivity;
    /**
     * Reused across requests; each put replaces the value stored under that key, so a repeat
     * request sends the same keys with fresh values.
     */
    private HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Becomes true once a non-empty category list has been shown; the layout listener dismisses
     * progress only after that.
     */
    private boolean hasData = false;

    public interface FragmentReadyCallback {
        void onLayoutReady();
    }

    private FragmentReadyCallback readyCallback;


    private void loadTopics(View view, ApiCall apiCall, HashMap<String, String> requestParams) {
        // enqueue runs the request asynchronously, and Retrofit on Android delivers these
        // callbacks on the main thread, where touching the adapter and views is allowed.
        apiCall.TopicList(requestParams).enqueue(new Callback<List<Category>>() {
                                                      @Override
                                                      public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                                                          if (response.body() != null) {
                                                              List<Category> categories = response.body();
                                                              // An empty list leaves hasData false, so progress
                                                              // must be dismissed here because the layout listener
                                                              // would not do it.
                                                              if (categories.size() > 0) {
                                                                  showTopics(categories);
                                                                  // Set after showTopics, but the layout pass that
                                                                  // showTopics requests runs later on the main thread,
                                                                  // so the listener already sees true.
                                                                  hasData = true;
                                                              } else {
                                                                  if (mainActivity != null) {
                                                                      mainActivity.dismissProgress();
                                                                  }
                                                              }
                                                          } else {
                                                              if (mainActivity != null) {
                                                                  mainActivity.dismissProgress();
                                                              }
                                                          }
                                                      }

                                                      @Override
                                                      public void onFailure(Call<List<Category>> call, Throwable t) {
                                                          t.printStackTrace();
                                                          if (mainActivity != null) {
                                                              mainActivity.dismissProgress();
                                                          }
                                                      }
                                                  }

        );

    }

    /**
     * Requests only while the adapter holds nothing; otherwise it just calls notifyDataSetChanged on the adapter.
     */
    public void loadTopicsIfEmpty() {
        // mainActivity and adapter are assigned in onViewCreated, so any earlier call does nothing in either
        // branch.
        if (mainActivity != null && adapter != null && adapter.getItems().size() <= 0) {
                mainActivity.showProgress();
                // The user's language id and numeric id are read from stored preferences; the id
                // is turned into a string by concatenation.
                UserPrefs userPrefs = new UserPrefs(mainActivity);
                requestParams.put(ResourceStrings.getAccessParamName(mainActivity), ResourceStrings.getAccessParamValue(mainActivity));
                requestParams.put(ResourceStrings.getOffsetParamName(mainActivity), "0");
                requestParams.put(ResourceStrings.getLimitParamName(mainActivity), "5");
                requestParams.put(ResourceStrings.getLanguageParamName(mainActivity), userPrefs.getLanguageId());
                requestParams.put(ResourceStrings.getUserIdParamName(mainActivity), userPrefs.getId() + "");
                // Without a network, no request is sent and the progress shown above is dismissed
                // at once.
                if (connectivity.isNetworkAvailable(mainActivity)) {
                    ApiCall apiCall = ApiServiceFactory.getApiCall(mainActivity);
                    loadTopics(topicRV, apiCall, requestParams);
                } else {
                    if (mainActivity != null) {
                        mainActivity.dismissProgress();
                    }
                }
        } else {
            // When the adapter already holds items, the view is only redrawn and no request is
            // made.
            if (mainActivity != null && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * requestLayout schedules a layout pass, which fires the global layout listener that dismisses
     * progress once hasData is set.
     */
    void showTopics(List<Category> topics) {
        adapter.setItems(topics);
        topicRV.requestLayout();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        topicRV.setLayoutManager(mLayoutManager);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) getActivity();
        adapter = new TopicMainAdapter(mainActivity, false);
        // The adapter reports through onChanged, which dismisses the progress dialog.
        adapter.setTopicChangeListener(this);
        connectivity = new NetworkUtils();
        topicRV.setAdapter(adapter);
        this.readyCallback = new FragmentReadyCallback() {
            @Override
            public void onLayoutReady() {
                TopicsFragment.this.mainActivity.dismissProgress();
            }
        };
        this.topicRV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Not one-shot: once hasData is true, each later layout pass calls dismissProgress
                // again.
                if (TopicsFragment.this.readyCallback != null && TopicsFragment.this.hasData) {
                    TopicsFragment.this.readyCallback.onLayoutReady();
                }
            }
        });
    }

    @Override
    public void onChanged() {
        if (mainActivity != null) {
            mainActivity.dismissProgress();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any other context fails with a RuntimeException naming that context.
        if (context instanceof FragmentInteractionListener) {
            FragmentInteractionListener listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_rv, container, false);
        // Fills topicRV through TopicsFragment_ViewBinding, so the view must contain an item with
        // id topicRV.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Redraws current items without a request; does nothing before onViewCreated creates the
     * adapter.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
