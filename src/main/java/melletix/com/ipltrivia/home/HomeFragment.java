/*
 * Shows two lists of questions, quiz and opinion, each in a RecyclerView backed by its own
 * HomeAdapter, and switches between them with a left and a right button. loadQuizData sends one
 * Retrofit request carrying an API key, user id, language id, offset 0 and limit 5; the response
 * fills both adapters and stores any returned user data. The progress dialog is dismissed at once
 * when the device is offline, the request fails or the response is empty; otherwise a
 * global-layout callback dismisses it once the loaded flags allow. Views are bound in
 * onCreateView, and onViewCreated must run before refreshData or loadQuizData can do anything,
 * since it sets activity, userSession and the adapters.
 */
package melletix.com.ipltrivia.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import melletix.com.ipltrivia.MainActivity;
import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.adapter.HomeAdapter;
import melletix.com.ipltrivia.model.QuizData;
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

import java.util.HashMap;

public class HomeFragment extends Fragment implements HomeAdapter.LoadMoreListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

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
    /**
     * True while the quiz list is the one shown; onViewClicked swaps the lists only when this
     * changes.
     */
    Boolean leftSelected = true;
    HomeAdapter quizAdapter;
    HomeAdapter opinionAdapter;
    NetworkUtils connectionChecker;
    /**
     * Created lazily by showProgressDialog and set back to null by dismissProgressDialog once
     * dismissed.
     */
    public ProgressDialog progressDialog;
    MainActivity activity;
    private UserPrefs userSession;
    private LayoutListener quizLayoutListener;
    private LayoutListener opinionLayoutListener;
    /**
     * Set on any API response and by reloadAdapters. The global-layout callbacks dismiss the
     * dialog only after it is true.
     */
    private boolean quizLoaded = false;
    /**
     * Set on the first right-button click, after the dialog is shown. The opinion list's layout
     * callback waits on it.
     */
    private boolean opinionLoaded = false;

    /**
     * When offline, no request is sent and the dialog is closed so the screen does not stay
     * blocked.
     */
    private void loadQuizData() {
        ApiCall service = ApiServiceFactory.getApiCall(activity);
        HashMap<String, String> questionMap = new HashMap<>();
        questionMap.put(ResourceStrings.getApiKeyName(activity), ResourceStrings.getApiKeyValue(activity));
        questionMap.put(ResourceStrings.getUserIdKey(activity), "" + userSession.getId());
        questionMap.put(ResourceStrings.getOffsetKey(activity), "0");
        questionMap.put(ResourceStrings.getLimitKey(activity), "5");
        questionMap.put(ResourceStrings.getLanguageIdKey(activity), "" + userSession.getLanguageId());
        if (connectionChecker.isNetworkAvailable(activity)) {
            requestQuizDayList(service, questionMap);
        } else if (activity != null) {
            dismissProgressDialog();
        }
    }

    /**
     * A body counts as useful when either list has entries, and then both adapters are replaced
     * even if one list is empty. A null body, which Retrofit returns for non-2xx responses, or two
     * empty lists dismiss the dialog at once. quizLoaded is set before the check so later layout
     * passes can also dismiss it.
     */
    private void requestQuizDayList(ApiCall service, HashMap<String, String> questionMap) {
        service.QuizDayList(questionMap).enqueue(new Callback<QuizData>() {
            @Override
            public void onResponse(Call<QuizData> call, Response<QuizData> response) {

                QuizData weeklyData = response.body();
                quizLoaded = true;
                if (weeklyData != null && (weeklyData.getQuizQuestions().size() > 0 || weeklyData.getOpinionQuestions().size() > 0)) {
                    quizAdapter.setQuestions(weeklyData.getQuizQuestions());
                    opinionAdapter.setQuestions(weeklyData.getOpinionQuestions());
                    quizLoaded = true;
                    if(weeklyData.getUserData() != null && userSession != null) {
                        userSession.saveUser(weeklyData.getUserData());
                    }
                } else if (activity != null) {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<QuizData> call, Throwable t) {
                t.printStackTrace();
                if (activity != null) {
                    dismissProgressDialog();
                }
            }
        });
    }

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears only the quiz list; the opinion adapter keeps its items.
     */
    public void refreshQuizAdapter() {
        if (quizAdapter != null) {
            quizAdapter.clearData();
        }
    }

    /**
     * Keeps the dialog from staying on screen after the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        dismissProgressDialog();
    }

    /**
     * quizAdapter and opinionAdapter are created together in onViewCreated, so checking one covers both.
     */
    public void reloadAdapters() {
        if (quizAdapter != null) {
            // Lets the next layout pass of the quiz list dismiss the dialog.
            quizLoaded = true;
            quizAdapter.reload();
            opinionAdapter.reload();
        }
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host is not MainActivity.
        activity = (MainActivity) getActivity();
        userSession = new UserPrefs(activity);
        LinearLayoutManager quizLayoutManager = new LinearLayoutManager(getActivity());
        connectionChecker = new NetworkUtils();
        quizRV.setLayoutManager(quizLayoutManager);
        quizAdapter = new HomeAdapter();
        quizRV.setNestedScrollingEnabled(false);
        quizAdapter.setListener(this);
        // The opinion list starts hidden, matching leftSelected being true.
        opinionRV.setVisibility(View.GONE);
        LinearLayoutManager opinionLayoutManager = new LinearLayoutManager(getActivity());
        opinionRV.setLayoutManager(opinionLayoutManager);
        opinionAdapter = new HomeAdapter();
        opinionRV.setNestedScrollingEnabled(false);
        opinionRV.setAdapter(opinionAdapter);
        quizRV.setAdapter(quizAdapter);
        // Both callbacks check quizLoaded, but the layout hooks below differ. The quiz hook also
        // needs quizLoaded and the opinion hook needs opinionLoaded, so the opinion list dismisses
        // the dialog only once both flags are true.
        quizLayoutListener = new LayoutListener() {
            @Override
            public void onLayoutReady() {
                if (quizLoaded) {
                    dismissProgressDialog();
                }
            }
        };
        opinionLayoutListener = new LayoutListener() {
            @Override
            public void onLayoutReady() {
                if (quizLoaded) {
                    dismissProgressDialog();
                }
            }
        };
        // Global-layout callbacks fire on every layout pass and are not removed here, so
        // dismissProgressDialog can run many times. Once progressDialog is null, further calls do
        // nothing.
        quizRV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (quizLayoutListener != null && quizLoaded) {
                    quizLayoutListener.onLayoutReady();
                }
            }
        });

        opinionRV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (opinionLayoutListener != null && opinionLoaded) {
                    opinionLayoutListener.onLayoutReady();
                }
            }
        });
    }

    /**
     * A dialog that exists but is not showing keeps its reference and is reused by the next
     * showProgressDialog.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Fetches only while the opinion list is empty; otherwise it calls notifyDataSetChanged() on both adapters
     * instead of refetching. activity is set in onViewCreated, so nothing runs before the view exists.
     */
    public void refreshData() {
        if (opinionAdapter != null && opinionAdapter.getQuestions().size() <= 0) {
            if (activity != null) {
                loadQuizData();
            }
        } else if (opinionAdapter != null) {
            if (activity != null) {
                quizAdapter.notifyDataSetChanged();
                opinionAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any exception while creating or showing the dialog is printed and swallowed, so callers
     * carry on without a visible dialog.
     */
    public void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setMessage(getString(R.string.loading));
                progressDialog.setIndeterminate(true);
            }
            progressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Nothing is loaded when the adapter reports its last item bound.
     */
    @Override
    public void onLastItemBound() {
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast result is not kept; the only effect of this check is the exception for hosts
        // that lack the interface.
        if (context instanceof OnFragmentInteractionListener) {
            OnFragmentInteractionListener listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_home, container, false);
        // Kept so onDestroyView can release the bindings. The bound view fields are null after that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same Unbinder throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Each button restyles both labels, hides the other list and toggles the dummy views, then
     * returns early if its list was already selected. So the swap and leftSelected change only on
     * a real switch, e.g. tapping right twice swaps once.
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
                opinionViewDummy.requestLayout();
                quizViewDummy.setVisibility(View.VISIBLE);
                quizViewDummy.requestLayout();
                if (leftSelected) {
                    return;
                } else {
                    UiUtils.swapViewsLeft(quizRV, opinionRV);
                }
                leftSelected = true;
                break;
            case R.id.rightButton:
                // Only the first right click shows the dialog; later clicks show none.
                if (!opinionLoaded) {
                    showProgressDialog();
                    opinionLoaded = true;
                }
                rightButtonText.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
                rightButtonText.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                leftButtonText.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                leftButtonText.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
                quizRV.setVisibility(View.GONE);
                quizRV.requestLayout();
                quizViewDummy.setVisibility(View.GONE);
                quizViewDummy.requestLayout();
                opinionViewDummy.setVisibility(View.VISIBLE);
                opinionViewDummy.requestLayout();
                if (!leftSelected) {
                    return;
                } else {
                    UiUtils.swapViewsRight(opinionRV, quizRV);
                }
                leftSelected = false;
                break;
        }
    }

    /**
     * Callback that the global-layout hooks invoke when a list has laid out and its loaded flag is
     * set.
     */
    public interface LayoutListener {
        void onLayoutReady();
    }
}
