/*
 * Displays one news item received in the launching intent and lets the user bookmark or unbookmark
 * it. A tap on the bookmark button flips the local flag and icon at once, then sends an add or
 * remove request; a refused or failed reply restores both. wasBookmarked keeps the state at
 * opening. Back and Up both go through finishWithResult, which returns a result only when the
 * final state differs from that, so the caller can update its copy.
 */
package melletix.com.ipltrivia.news;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.model.NewsItem;
import melletix.com.ipltrivia.model.StatusResponse;
import melletix.com.ipltrivia.retrofit.ApiCall;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.retrofit.ResourceStrings;
import melletix.com.ipltrivia.utils.DisplayUtils;
import melletix.com.ipltrivia.utils.UserPrefs;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailsActivity extends AppCompatActivity
{
    @BindView(R.id.iSourceImage)
    SimpleDraweeView iSourceImage;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.tHeadline)
    TextView tHeadline;

    @BindView(R.id.tInfo)
    TextView tInfo;

    @BindView(R.id.guideline3)
    Guideline guideline3;

    @BindView(R.id.fBookmark)
    FloatingActionButton fBookmark;

    @BindView(R.id.fShare)
    FloatingActionButton fShare;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    String newsTitle;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.details)
    TextView details;

    @BindView(R.id.scroll)
    NestedScrollView scroll;

    @BindView(R.id.quizViewDummy)
    View quizViewDummy;

    Context context;

    private NewsItem newsFeed;

    /**
     * Current state shown by the button; flipped by taps and restored by failed requests.
     */
    boolean bookmarked = false;

    /**
     * Set only in onCreate and compared with bookmarked when the screen closes.
     */
    boolean wasBookmarked = false;


    @Override
    public void onBackPressed()
    {
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);

        // Raises the button above overlapping siblings in drawing order.
        fBookmark.bringToFront();

        // The intent must carry this extra: title, bookmark flag, info, image and detail are all
        // read below with no null check.
        newsFeed = getIntent().getParcelableExtra("news_feed_intent");


        /**
         * Image height is three tenths
         * of the screen size
         */
        iSourceImage.getLayoutParams().height = (DisplayUtils.getScreenSize(this) * 3) / 10;
        // Example: if getScreenSize returns 1920, height is 5760 / 10 = 576 px. Multiplying first
        // keeps precision: 1925 gives 577, where dividing first would give 192 * 3 = 576.
        iSourceImage.requestLayout();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        context = this;

        // A transparent expanded title leaves the headline TextView to show the text while the bar
        // is expanded; the toolbar shows it only when collapsed.
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);


        newsTitle = newsFeed.getTitle().trim();

        tHeadline.setText(newsTitle);

        collapsingToolbar.setTitle(newsTitle);

        // Both flags start true, so leaving without a change sends no result.
        if (newsFeed.getBookmarked())
        {
            wasBookmarked = true;
            bookmarked = true;
            /**
             * Change the bookmark icon here
             */
            fBookmark.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bookmark_done));
            fBookmark.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        }

        tInfo.setText(newsFeed.getInfo());

        DraweeController controller = Fresco
                .newDraweeControllerBuilder()
                .setUri(newsFeed.getSourceImage())
                .setAutoPlayAnimations(true)
                .build();
        iSourceImage.setController(controller);

        // API 24 and up require a mode flag; legacy mode matches the older one-argument parse used
        // below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            details.setText(Html.fromHtml(newsFeed.getDetail(), Html.FROM_HTML_MODE_LEGACY));
        }
        else
        {
            details.setText(Html.fromHtml(newsFeed.getDetail()));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The Up arrow takes the same exit path as back, so the result is delivered either way.
        if (id == android.R.id.home)
        {
            finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.fBookmark, R.id.fShare})
    public void onViewClicked(View view)
    {
        if (view.getId() == R.id.fBookmark)
        {
            // Example: tapping an unbookmarked item sets bookmarked to true, shows the done icon
            // and sends "add" (markedForRemoval false). Tapping again sets it to false and sends
            // "remove".
            if (!bookmarked)
            {
                bookmarked = true;
                /**
                 * Change the bookmark icon here
                 */
                fBookmark.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bookmark_done));
                fBookmark.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                updateBookmark(context,
                        ApiServiceFactory.getApiCall(context),
                        newsFeed, false);
            } else {
                bookmarked = false;
                /**
                 * Change the bookmark icon here
                 */
                fBookmark.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bookmark));
                fBookmark.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBackgroundTintNews)));
                updateBookmark(context,
                        ApiServiceFactory.getApiCall(context),
                        newsFeed, true);
            }
        }
    }

    private void finishWithResult()
    {
        // Unchanged state calls no setResult, so the caller gets the default canceled result.
        // Changed state returns the launching intent with the item, the new flag and type 103.
        if (wasBookmarked != bookmarked)
        {
            NewsItem item = getIntent().getParcelableExtra("news_feed_intent");
            getIntent().putExtra("news_feed_intent", item);
            getIntent().putExtra("NEWS_FEED_BOOKMARKED", bookmarked);
            getIntent().putExtra("INTENT_TYPE", 103);

            setResult(RESULT_OK, getIntent());
        }

        finish();
    }

    // A refused or failed request puts the flag and the icon back as the server keeps them.
    private void updateBookmark(Context context, ApiCall apiCall, NewsItem newsItem, Boolean markedForRemoval)
    {
        UserPrefs userPrefs = new UserPrefs(context);
        HashMap<String, String> params = new HashMap<>();

        params.put(ResourceStrings.bookmarkClientKeyName(context), ResourceStrings.clientKey(context));
        params.put(ResourceStrings.bookmarkLanguageKeyName(context), userPrefs.getLanguageId());
        params.put(ResourceStrings.newsIdKeyName(context), "" + newsItem.getId());
        params.put(ResourceStrings.userIdKeyName(context), "" + userPrefs.getId());
        // The action is "remove" when markedForRemoval is set and "add" otherwise; the other four
        // entries identify client, language, item and user.
        params.put(ResourceStrings.bookmarkActionKeyName(context), markedForRemoval ? "remove" : "add");

        Call<StatusResponse> call = apiCall.UpdateBookmarks(params);

        call.enqueue(new Callback<StatusResponse>()
        {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response)
            {
                // A null body (including any non-2xx reply) and a success flag of false both go
                // through onFailure, so there is one revert path. The exception carries the HTTP
                // status message, but onFailure does not read it.
                if (response.body() == null || !response.body().isSuccess())
                    onFailure(call, new IllegalStateException(response.message()));
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t)
            {
                // markedForRemoval true means a removal was sent, so the item is still bookmarked.
                // For example, a failed remove sets bookmarked back to true with the done icon and
                // white tint. wasBookmarked is untouched, so finishWithResult compares against the
                // restored value.
                bookmarked = markedForRemoval;
                fBookmark.setImageDrawable(ContextCompat.getDrawable(context, bookmarked ? R.drawable.bookmark_done : R.drawable.bookmark));
                fBookmark.setBackgroundTintList(ColorStateList.valueOf(bookmarked ? Color.WHITE
                        : ContextCompat.getColor(context, R.color.colorBackgroundTintNews)));
            }
        });
    }
}
