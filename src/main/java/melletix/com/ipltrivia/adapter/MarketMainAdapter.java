/*
 * Shows a vertical list of market categories, each row a title above a nested list of that
 * category's offers. Every bound row gets a new MarketSubAdapter that reports clicks to this
 * adapter's onItemClick, which passes them on to the MarketListener if one is set. Binding the
 * last row asks the listener once to load more. The Context for the nested lists is taken in
 * onCreateViewHolder, so bindHeader depends on a holder having been created first.
 */
package melletix.com.ipltrivia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.model.MarketCategory;
import melletix.com.ipltrivia.model.OfferItem;
import melletix.com.ipltrivia.utils.MyCustomLayoutManager;
import melletix.com.ipltrivia.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MarketSubAdapter.ItemClickListener
{

    public List<MarketCategory> items = new ArrayList<>();
    MarketListener listener;
    private Context context;
    /**
     * Starts true and is set false after the first load-more request. Nothing in this class sets
     * it back, so onLoadMore is requested at most once per adapter.
     */
    private boolean canLoadMore = true;

    public MarketMainAdapter()
    {
    }

    /**
     * Fills one category row: it sets the title and builds a fresh nested adapter over the
     * category's offers. Each rebind therefore replaces the nested list's layout manager and
     * adapter rather than reusing them.
     */
    private void bindHeader(final PhotoViewHolder holder, int position) {
        final MarketCategory obj = items.get(position);
        holder.header.setText(obj.getTitle());

        MyCustomLayoutManager customLayoutManager = new MyCustomLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        holder.recyclerview2.setLayoutManager(customLayoutManager);
        // A category with no title is shown with an empty offer list, whatever markets it carried.
        if (obj.getTitle() == null) {

            obj.setMarkets(new ArrayList<>());
        }
        MarketSubAdapter subAdapter = new MarketSubAdapter(context, obj.getMarkets(), holder.recyclerview2, obj.getId());
        subAdapter.setItemClickListener(this);

        holder.recyclerview2.setAdapter(subAdapter);
        holder.recyclerview2.setNestedScrollingEnabled(true);


        MarketCategory tempMarket = new MarketCategory();
        tempMarket.setIcon(obj.getIcon());
        tempMarket.setSort(obj.getSort());
        tempMarket.setTitle(UiUtils.capitalize(obj.getTitle()));
        tempMarket.setType(obj.getType());
        holder.recyclerview2.requestLayout();

    }


    @Override
    public void onItemClick(OfferItem item) {
        if(listener!=null)
            listener.onItemClick(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns PhotoViewHolder, for every
        // view type.
        bindHeader((PhotoViewHolder) holder, position);
        // Ask for the next page once, when the last header is bound
        if (holder.getAdapterPosition() ==  (items.size()-1) && canLoadMore )
        {
            if (listener != null )
            {
                listener.onLoadMore();
                // The flag is cleared only when a listener actually received the request. If no
                // listener is set, the next bind of the last row tries again.
                canLoadMore = false;
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_market_header, parent, false);
        // The parent's context is kept for bindHeader, which passes it to the nested layout
        // manager and adapter.
        context = parent.getContext();
        return new PhotoViewHolder(itemView);
    }

    public List<MarketCategory> getItems()
    {
        return items;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row; later changes to
     * the passed list show up only after another notify.
     */
    public void setItems(List<MarketCategory> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(MarketListener listener) {
        this.listener = listener;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header)
        TextView header;
        @BindView(R.id.recyclerview2)
        RecyclerView recyclerview2;


        public PhotoViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface MarketListener {

        void onItemClick(OfferItem obj);

        void onLoadMore();
    }
}
