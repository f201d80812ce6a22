/*
 * A RecyclerView that sets its own grid column count. It reads android:columnWidth in pixels from
 * XML, starts with a one-column GridLayoutManager, and on each measure sets the span count to how
 * many whole columns fit in the measured width.
 */
package melletix.com.ipltrivia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView implementation which automatically adjusts Column count to fill the width
 */
public class AutoFitRecyclerView extends RecyclerView {

    private GridLayoutManager layoutManager;
    private int columnWidth = -1;

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // When the attribute is absent, -1 is kept, and onMeasure then never changes the span
            // count from 1.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // The measured width is divided by the column width, rounded down, with at least one
            // column. For example, 1080 / 300 gives 3 columns, and 200 / 300 gives 0, raised to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            layoutManager.setSpanCount(spanCount);
        }
    }
}
