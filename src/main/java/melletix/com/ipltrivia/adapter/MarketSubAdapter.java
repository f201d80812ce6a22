/*
 * Lists the offers of one market category. Each row shows a title, a subtitle, an image from the
 * offer's icon URI and a value chip. Offers of type FREE show their points with a currency icon;
 * other offers show points followed by the rupee sign on another background. Clicks on any row go
 * to the single onClick, which finds the row through the holder stored as the view's tag and
 * passes the offer to the ItemClickListener. For FREE offers the icon is also fetched through the
 * Fresco pipeline and put on the chip once the image arrives.
 */
package melletix.com.ipltrivia.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.model.OfferItem;
import melletix.com.ipltrivia.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    ItemClickListener listener;
    private List<OfferItem> items = new ArrayList<>();
    private final Context context;

    public MarketSubAdapter(Context context, List<OfferItem> items, RecyclerView itemRV, Long id)
    {
        this.context = context;
        // Keeps the caller's list itself, so this adapter shows whatever that list holds when rows
        // are bound.
        this.items = items;

    }

    @Override
    public void onClick(View v) {
        // The tag is the holder that bindItem stored, so the current adapter position maps the
        // clicked view back to its offer.
        PhotoViewHolder imageHolder = (PhotoViewHolder) v.getTag();
        int position = imageHolder.getAdapterPosition();
        final OfferItem obj = items.get(position);
        if (listener != null) {
            listener.onItemClick(obj);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PhotoViewHolder) holder, position);
        holder.itemView.requestLayout();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_market_body, parent, false);

        // One listener, this adapter, serves every row, and onClick tells the rows apart by their
        // tags.
        itemView.setOnClickListener(this);
        return new PhotoViewHolder(itemView);
    }

    /**
     * Picks an icon from the title, case-insensitively. "gem" is tested before "coin", so a title
     * like "Gem Coins" gets the gems icon. Titles containing neither word add no drawable and
     * leave the view's current drawables as they are.
     */
    private void setCurrencyIcon(OfferItem obj, Context context, TextView title) {
        Bitmap img = null;
        if (obj.getTitle().toLowerCase().contains("gem"))
            img = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_gems);
        else if (obj.getTitle().toLowerCase().contains("coin"))
            img = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_coin);

        if (img != null) {
            try {
                int imageWidth = context.getResources().getDimensionPixelSize(R.dimen.lText);
                // The icon is scaled to a square whose side is the lText dimension in pixels, so
                // it matches the icon from loadIconImage.
                Bitmap bitmap = Bitmap.createScaledBitmap(img, imageWidth, imageWidth, false);
                Drawable icon = new BitmapDrawable(context.getResources(), bitmap);

                title.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                title.setCompoundDrawablePadding(3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Rows are reused, so each branch below sets the chip's width, colours and text again, so that
     * nothing is left over from an earlier offer.
     */
    private void bindItem(PhotoViewHolder holder, int position) {
        final OfferItem obj = items.get(position);

        holder.topTitle.setText(UiUtils.capitalize(obj.getTitle()));
        holder.title.setText(UiUtils.capitalize(obj.getTitle()));
        holder.description.setText(UiUtils.capitalize(obj.getSubTitle()));

        holder.icon.setImageURI(obj.getIcon());
        String value = "";
        // "FREE", "free" and "Free" all take this branch; any other type is treated as paid.
        if (obj.getType().equalsIgnoreCase("FREE")) {
            int imageWidth = context.getResources().getDimensionPixelSize(R.dimen.lText);
            holder.value.setMinWidth(imageWidth);

            setCurrencyIcon(obj, context, holder.value);

            // Both this call and setCurrencyIcon set the right-hand drawable. When the fetched
            // image arrives, it replaces the currency icon.
            loadIconImage(Uri.parse(obj.getIcon()), context, holder.value);

            value = obj.getPoints();
            holder.value.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground));
            holder.value.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));


        } else {

            // Paid offers get a wider minimum width and a different background than free ones, and
            // no currency icon, which a row used for a free offer may still show.
            holder.value.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            int imageWidth = context.getResources().getDimensionPixelSize(R.dimen.xxlImage);
            holder.value.setMinWidth(imageWidth);

            holder.value.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRight));
            holder.value.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));

            // For example, points "50" becomes "50 " followed by the rupeeSign string.
            value = obj.getPoints() + " " + context.getString(R.string.rupeeSign);

        }
        holder.value.setText(value);

        // This tag is what onClick reads to find the row's position.
        holder.itemView.setTag(holder);

    }

    /**
     * Fetches the image at url through Fresco's pipeline and, on success, sets it as the value
     * view's right-hand drawable at lText size. The callback runs on CallerThreadExecutor, so it
     * runs on whichever thread delivers the result.
     */
    private void loadIconImage(Uri url, Context context, TextView value) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(url);
        builder.setRequestPriority(Priority.HIGH);
        // FULL_FETCH allows the request to go to the network if the image is not cached.
        builder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
        ImageRequest request = builder.build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(request, context);
        try {
            dataSource.subscribe(new BaseBitmapDataSubscriber() {

                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    // A success with no bitmap is logged and leaves the view's drawables as they
                    // were.
                    if (bitmap == null) {
                        Log.d("ContentValues", "Bitmap data source returned success, but bitmap null.");
                        return;
                    }
                    try {
                        int imageWidth = context.getResources().getDimensionPixelSize(R.dimen.lText);
                        Bitmap resizeImage = Bitmap.createScaledBitmap(bitmap, imageWidth, imageWidth, false);
                        Drawable icon = new BitmapDrawable(context.getResources(), resizeImage);

                        value.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                        value.setCompoundDrawablePadding(3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    // On failure only a log line is written, so the chip keeps whatever icon
                    // setCurrencyIcon gave it.
                    Log.d("ContentValues", "Bitmap data source returned failed, but bitmap null.");
                }
            }, CallerThreadExecutor.getInstance());
        } finally {
            // A fetch still on its way stays open, as closing cancels it; the subscriber closes
            // the source once its result has come.
            if (dataSource != null && dataSource.isFinished()) {
                dataSource.close();
            }
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the views of one offer row. The ButterKnife binding in the constructor fills these
     * fields by id.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.topTitle)
        TextView topTitle;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.icon)
        SimpleDraweeView icon;

        PhotoViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(OfferItem obj);
    }

}
