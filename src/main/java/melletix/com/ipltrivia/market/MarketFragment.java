/*
 * Shows a list of market categories in a RecyclerView, loads them from the server on demand, and
 * passes a tapped offer to the host activity. onViewCreated must run first: it sets the host
 * activity, prefs, network checker and adapter that refreshMarket and requestMarketData use.
 * refreshMarket starts a load only while the adapter is empty and shows the host's loading dialog.
 * The dialog is dismissed at once when offline or on an empty or failed reply, and otherwise by a
 * layout listener after the loaded rows are laid out. Taps go from the adapter to onItemClick and
 * then to the host through OnTopicSelectedListener.
 */
package melletix.com.ipltrivia.market;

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
import melletix.com.ipltrivia.adapter.MarketMainAdapter;
import melletix.com.ipltrivia.model.MarketCategory;
import melletix.com.ipltrivia.model.OfferItem;
import melletix.com.ipltrivia.retrofit.ApiCall;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.retrofit.ResourceStrings;
import melletix.com.ipltrivia.utils.NetworkUtils;
import melletix.com.ipltrivia.utils.UserPrefs;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketFragment extends Fragment implements MarketMainAdapter.MarketListener
{
    MarketMainAdapter marketAdapter;

    @BindView(R.id.topicRV)
    RecyclerView topicRV;

    private UserPrefs sessionManager;

    private OnTopicSelectedListener fragmentListener;

    /**
     * Set in onViewCreated; null before that, which is why most callers check it.
     */
    MainActivity activity;

    private OnContentReadyListener contentReadyListener;

    private NetworkUtils networkChecker;

    /**
     * Becomes true only after a non-empty reply and nothing here resets it, so from then on every
     * layout pass fires the content-ready callback.
     */
    private boolean dataLoaded = false;


    /**
     * Callback interface to pass the selected offer back to the hosting activity.
     */
    public interface OnTopicSelectedListener
    {
        void onTopicSelected(OfferItem offerItem);
    }

  
    /**
     * The call runs asynchronously. A non-empty list fills the adapter and sets dataLoaded,
     * leaving the dialog to the layout listener. A null or empty body, or a transport failure,
     * dismisses the dialog here.
     */
    private void fetchQuizMart(ApiCall apiService, HashMap<String, String> params)
    {
        Call<List<MarketCategory>> call = apiService.QuizMartList(params);

        call.enqueue(new Callback<List<MarketCategory>>()
        {
            @Override
            public void onResponse(Call<List<MarketCategory>> call, Response<List<MarketCategory>> response)
            {
                List<MarketCategory> list = response.body();

                // With Retrofit a non-2xx reply also yields a null body, so server errors take the
                // dismiss branch too.
                if (list != null && list.size() > 0) {
                    marketAdapter.setItems(list);
                    dataLoaded = true;
                } else {
                    if (activity != null)
                        activity.dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<List<MarketCategory>> call, Throwable t)
            {
                t.printStackTrace();
                if (activity != null)
                    activity.dismissProgress();
            }
        });
    }

    public static MarketFragment newInstance()
    {
        MarketFragment fragment = new MarketFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestMarketData()
    {
        ApiCall apiService = ApiServiceFactory.getApiCall(activity);

        HashMap<String, String> params = new HashMap<>();
        // The request carries two entries: the client key under its key name, and the user's
        // language id as text.
        params.put(ResourceStrings.marketClientKeyName(activity), ResourceStrings.clientKey(activity));
        params.put(ResourceStrings.marketLanguageKeyName(activity), "" + sessionManager.getLanguageId());

        // Offline, no request is made and the dialog shown by refreshMarket is dismissed straight
        // away; the adapter stays empty, so a later refresh tries again.
        if (networkChecker.isNetworkAvailable(activity)) {
            fetchQuizMart(apiService, params);
        } else {
            if (activity != null) {
                activity.dismissProgress();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Fails with ClassCastException if the host is not a MainActivity.
        activity = (MainActivity) getActivity();

        sessionManager = new UserPrefs(activity);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        topicRV.setLayoutManager(layoutManager);

        marketAdapter = new MarketMainAdapter();

        marketAdapter.setListener(this);
        topicRV.setNestedScrollingEnabled(false);
        topicRV.setAdapter(marketAdapter);

        networkChecker = new NetworkUtils();

        contentReadyListener = new OnContentReadyListener()
        {
            @Override
            public void onContentReady()
            {
                activity.dismissProgress();
            }
        };

        // Once loaded data has been laid out, the loading dialog is dismissed
        topicRV.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // Runs on every layout pass of the view tree; until the first successful
                        // load it does nothing.
                        if (contentReadyListener != null && dataLoaded) {
                            contentReadyListener.onContentReady();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore()
    {

    }

    @Override
    public void onItemClick(OfferItem offerItem)
    {
        // A null offer is ignored rather than passed to the host.
        if (offerItem == null) return;
        if (fragmentListener != null)
        {
            fragmentListener.onTopicSelected(offerItem);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Attaching to a host that does not implement OnTopicSelectedListener fails with a
        // RuntimeException.
        if (context instanceof OnTopicSelectedListener)
        {
            fragmentListener = (OnTopicSelectedListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_market, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so taps after detach are not delivered to a host that is gone.
        fragmentListener = null;
    }


    public interface OnContentReadyListener
    {
        void onContentReady();
    }


    /**
     * Before onViewCreated both adapter and activity are null and nothing happens. With an empty
     * adapter and a host present it shows the dialog and loads; otherwise it only redraws the
     * existing rows.
     */
    public void refreshMarket()
    {
        if (marketAdapter != null && marketAdapter.getItems().size() <= 0)
        {
            if (activity != null)
            {
                activity.showProgress();
                requestMarketData();
                return;
            }
        }

        if (activity != null && marketAdapter != null)
        {
            marketAdapter.notifyDataSetChanged();
        }
    }
}
