/*
 * Caps the layout's height at a third of the screen height. It replaces the incoming height spec
 * with an AT_MOST cap whenever the spec's size is larger. For example, with a 1920-pixel screen
 * the cap is 640, so an 800-pixel spec becomes AT_MOST 640, even if it was EXACTLY. A smaller
 * size, or the zero size of an UNSPECIFIED spec, passes through unchanged.
 */
package melletix.com.ipltrivia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import melletix.com.ipltrivia.utils.DisplayUtils;

public class RelativeLayoutHeight extends RelativeLayout {
    public RelativeLayoutHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenHeight = DisplayUtils.getScreenHeight(getContext());
        int specSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int maxHeight = screenHeight / 3;
        if (specSize > maxHeight) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
