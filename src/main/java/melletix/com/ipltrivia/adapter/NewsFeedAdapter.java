/*
 * Shows news items as rows with a source image, headline, description, info text and a bookmark
 * button. The button's icon is derived on each bind from whether the item's id is in
 * bookmarkedIds. Tapping a row opens a details screen for that item. Tapping the bookmark button
 * sends an add or remove request, flips the icon at once, and on success tells the
 * BookmarkListener. bookmark and unbookmark are the public calls that record a new state in items
 * and bookmarkedIds. Binding the last row asks the listener to load more and then clears
 * canLoadMore. context and session are set in onCreateViewHolder, so they exist only after a first
 * row has been created.
 */
package melletix.com.ipltrivia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import melletix.com.ipltrivia.MainActivity;
import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.model.NewsItem;
import melletix.com.ipltrivia.model.StatusResponse;
import melletix.com.ipltrivia.news.NewsDetailsActivity;
import melletix.com.ipltrivia.retrofit.ApiCall;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.retrofit.ResourceStrings;
import melletix.com.ipltrivia.utils.DisplayUtils;
import melletix.com.ipltrivia.utils.NetworkUtils;
import melletix.com.ipltrivia.utils.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Taken from the parent when a row is created. Images, colours, requests and the details
     * intent all use it.
     */
    private Context context;
    private BookmarkListener listener;
    /**
     * Supplies the language id and user id sent with each bookmark request.
     */
    private UserPrefs session;
    private List<NewsItem> items = new ArrayList<>();
    /**
     * Ids kept as strings built by concatenating the item id with an empty string, so id 42 is
     * held as "42". Lookups must use the same form.
     */
    private ArrayList<String> bookmarkedIds = new ArrayList<>();
    /**
     * When true, bookmark appends the item as a new row and unbookmark removes the item's row.
     */
    private Boolean removeOnUnbookmark = false;
    /**
     * Once the listener has been asked for more items this becomes false, so later binds of the
     * last row do not ask again.
     */
    private boolean canLoadMore = true;

    public NewsFeedAdapter() {
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by a caller are not announced to
     * the RecyclerView.
     */
    public List<NewsItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the holder's current adapter position instead of the position argument, and uses
        // it for both the list lookup and the last-row check.
        int adapterPos = holder.getAdapterPosition();
        NewsItem item = items.get(adapterPos);
        // The item's flag is rewritten from bookmarkedIds on every bind, so the id list decides
        // the icon even if the flag was stale.
        if(bookmarkedIds.contains(item.getId()+"")){
            items.get(adapterPos).setBookmarked(true);
            holder.fBookmark.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bookmark_done));
            holder.fBookmark.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        }else{
            items.get(adapterPos).setBookmarked(false);
            holder.fBookmark.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bookmark));
            holder.fBookmark.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBackgroundTintNews)));
        }

        // Changing the layout params height does not resize the view by itself; requestLayout
        // makes the new height apply.
        holder.iSourceImage.getLayoutParams().height = ((DisplayUtils.getScreenWidth(context)*3)/10);
        holder.iSourceImage.requestLayout();

        holder.tHeadline.setText(item.getTitle());
        holder.tDescription.setText(item.getDescription());
        holder.tInfo.setText(item.getInfo());

        // The query asks for the screen width as width and the 3/10 value as height, e.g. 1080
        // and 324 on a 1080x1920 screen.
        String imageUrl = ResourceStrings.getBaseUrl(context) + "DownloadImage.php?file=" + item.getSourceImage()
                + "&width=" + DisplayUtils.getScreenWidth(context)
                + "&height=" + ((DisplayUtils.getScreenWidth(context)*3)/10);
        // Builds a Fresco controller for the URL with animated images playing automatically. The
        // cast to the pipeline builder is needed to call build on the concrete type.
        AbstractDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(imageUrl);
        builder.setAutoPlayAnimations(true);
        com.facebook.drawee.controller.AbstractDraweeController controller = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) builder).build();

        holder.iSourceImage.setController(controller);

        // Each clickable view carries its holder, so onClick can get back to the holder and its
        // current position.
        holder.itemView.setTag(holder);
        holder.fBookmark.setTag(holder);
        holder.fShare.setTag(holder);

        // Only the bookmark button and the row root, set in onCreateViewHolder, send clicks to
        // this adapter. fShare is tagged but gets no listener here.
        holder.fBookmark.setOnClickListener(this);

        // With a null listener canLoadMore stays true, so a later bind of the last row can still
        // ask once a listener is set.
        if (holder.getAdapterPosition() == items.size() - 1) {
            // Last item reached, fetch more items
            if (canLoadMore) {
                if (listener != null) {
                    listener.onLoadMore();
                    canLoadMore = false;
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The root listener sends whole-row taps to onClick's else branch, which opens the details
        // screen.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_news, parent, false);
        view.setOnClickListener(this);
        // Overwritten on every row creation, so the adapter uses the context of the latest parent.
        context = parent.getContext();
        session = new UserPrefs(context);
        return new ViewHolder(view);
    }

    public void setListener(BookmarkListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onClick(View v) {
        // Clicks only come from views tagged in onBindViewHolder, so the tag is that row's holder.
        ViewHolder holder = (ViewHolder) v.getTag();
        if(v.getId()==R.id.fBookmark) {
            int adapterPos = holder.getAdapterPosition();
            NewsItem item = items.get(adapterPos);
            // The icon flips right away from the pre-click flag. The request is sent only when a
            // network is available; without one, neither the icon, the item nor bookmarkedIds
            // changes.
            NetworkUtils networkUtils = new NetworkUtils();
            if(networkUtils.isNetworkAvailable(context)) {
                ApiCall apiCall = ApiServiceFactory.getApiCall(context);
                updateBookmark(holder, apiCall);
            // updateBookmark has only enqueued the request, so the flag here is still the
            // pre-click value.
            if(!item.getBookmarked()){
                holder.fBookmark.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bookmark_done));
                holder.fBookmark.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
            }else {
                holder.fBookmark.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bookmark));
                holder.fBookmark.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBackgroundTintNews)));
            }
            }
        }else{
            int adapterPos = holder.getAdapterPosition();
            NewsItem item = items.get(adapterPos);

            // putExtra with the item needs NewsItem to be Serializable or Parcelable.
            Intent intent = new Intent(context, NewsDetailsActivity.class);
            intent.putExtra("news_feed_intent", item);

            // A result can be returned only to an Activity. Any other context starts the screen
            // plainly and gets no result back.
            if(context instanceof Activity)
                ((Activity) context).startActivityForResult(intent, MainActivity.newsRequestCode);
            else
                context.startActivity(intent);
        }
    }

    /**
     * Sends "add" or "remove" based on the item's current flag. Neither this method nor its
     * callbacks change the flag or bookmarkedIds; only an accepted request reaches the listener.
     */
    private void updateBookmark(ViewHolder holder, ApiCall apiCall) {
        // The item is captured as final, so the callbacks still refer to it even if the row moves
        // or is rebound before the response arrives.
        int adapterPos = holder.getAdapterPosition();
        final NewsItem item = items.get(adapterPos);

        // Keys come from ResourceStrings. The news and user ids are sent as strings, in the same
        // form as bookmarkedIds.
        HashMap<String, String> params =  new HashMap<>();
        params.put(ResourceStrings.getClientParam(context) , ResourceStrings.getClientValue(context));
        params.put(ResourceStrings.getLanguageParam(context) , session.getLanguageId());
        params.put(ResourceStrings.getNewsIdParam(context) , "" + item.getId());
        params.put(ResourceStrings.getUserIdParam(context) , "" + session.getId());
        if(item.getBookmarked()) {
            params.put(ResourceStrings.getActionParam(context) , "remove");
        }else {
            params.put(ResourceStrings.getActionParam(context) , "add");
        }
        // enqueue sends the request asynchronously. Retrofit on Android delivers these callbacks
        // on the main thread, so they may touch the views.
        apiCall.UpdateBookmarks(params).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                // A refused request leaves the server's bookmark as it was, as a failed one does.
                if (response.body() == null || !response.body().isSuccess()) {
                    // Passing the refusal to onFailure reuses its icon restore.
                    onFailure(call, new IllegalStateException(response.message()));
                    return;
                }
                // The flag still holds the pre-click value, so the icon shows its opposite,
                // matching the flip done in onClick.
                if (!item.getBookmarked()){
                    holder.fBookmark.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bookmark_done));
                    holder.fBookmark.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                }else {
                    holder.fBookmark.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bookmark));
                    holder.fBookmark.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBackgroundTintNews)));
                }
                // Which callback fires depends on the pre-click flag: true ("remove") calls
                // onUnbookmarked, false ("add") calls onBookmarked.
                if(item.getBookmarked()) {
                    if (listener != null) {
                        listener.onUnbookmarked(item);
                    }
                }else {
                    listener.onBookmarked(item);
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                // Restores the icon from the unchanged pre-click flag, undoing the flip made in
                // onClick. For example, a removal that fails shows the bookmarked icon again.
                if(item.getBookmarked()){
                    holder.fBookmark.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bookmark_done));
                    holder.fBookmark.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                }else {
                    holder.fBookmark.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bookmark));
                    holder.fBookmark.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBackgroundTintNews)));
                }
            }
        });
    }

    /**
     * The given news list becomes the adapter's list and is changed by bookmark and unbookmark.
     * The id list is copied into a new ArrayList.
     */
    public void setData(List<NewsItem> newsItems, List<String> bookmarked, Boolean removeOnUnbookmark) {
        this.removeOnUnbookmark = removeOnUnbookmark;
        this.items = newsItems;
        bookmarkedIds = new ArrayList<>(bookmarked);
        notifyDataSetChanged();
    }

    /**
     * In removeOnUnbookmark mode the item is appended as a new last row and the whole list is
     * refreshed. Otherwise only the first row with an equal id is marked and redrawn, and if no
     * row matches, only the id list and the passed item change.
     */
    public void bookmark(NewsItem item) {
        item.setBookmarked(true);
        bookmarkedIds.add(item.getId() +"");
        if(removeOnUnbookmark){
            items.add(item);
            notifyDataSetChanged();
        }else {
            if (items.size() > 0) {
                for (NewsItem news : items) {
                    if (news.getId().equals(item.getId())) {
                        int index = items.indexOf(news);
                        if (index > -1) {
                            items.get(index).setBookmarked(true);
                            notifyItemChanged(index);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Finds the first row with an equal id. If there is none, only the passed item's flag changes
     * and bookmarkedIds keeps the id.
     */
    public void unbookmark(NewsItem item) {
        item.setBookmarked(false);
        if (items.size() >= 0) {
            int index = -1;
            for (NewsItem news : items) {
                if (news.getId().equals(item.getId())) {
                    index = items.indexOf(news);
                    break;
                }
            }
            if (index >= 0) {
                if (bookmarkedIds.size() >= 0) {
                    // The argument is a String, so this removes the first equal element by value,
                    // not by index.
                    bookmarkedIds.remove(item.getId()+ "");
                    notifyItemChanged(index);
                }
                if (index >= 0) {
                    items.get(index).setBookmarked(false);
                }
                // The row is removed after the change notice above, so the remove notice uses the
                // same index.
                if (removeOnUnbookmark) {
                    items.remove(index);
                    notifyItemRemoved(index);
                }
            }
        }
    }

    /**
     * Receives results of accepted bookmark requests and the one-time request for more items when
     * the last row is bound.
     */
    public interface BookmarkListener {
        void onBookmarked(NewsItem item);
        void onUnbookmarked(NewsItem item);
        void onLoadMore();
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row's views. Each id must exist in
     * adapter_news with a compatible type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iSourceImage)
        SimpleDraweeView iSourceImage;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.tHeadline)
        TextView tHeadline;
        @BindView(R.id.tDescription)
        TextView tDescription;
        @BindView(R.id.tInfo)
        TextView tInfo;
        @BindView(R.id.guideline3)
        Guideline guideline3;
        @BindView(R.id.fBookmark)
        FloatingActionButton fBookmark;
        @BindView(R.id.fShare)
        FloatingActionButton fShare;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
