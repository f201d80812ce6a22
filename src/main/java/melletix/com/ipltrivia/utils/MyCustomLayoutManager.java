/*
 * A GridLayoutManager subclass adding no behaviour; both constructors forward their arguments to
 * GridLayoutManager unchanged.
 */
package melletix.com.ipltrivia.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyCustomLayoutManager extends GridLayoutManager {

	    public MyCustomLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
	        super(context, spanCount, orientation, reverseLayout);
	    }

	    /**
	     * RecyclerView looks for this four-argument form when a layout manager is named in XML
	     * attributes.
	     */
	    public MyCustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
	        super(context, attrs, defStyleAttr, defStyleRes);
	    }

}
