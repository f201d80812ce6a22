/*
 * Gives the image view a 4:3 landscape shape, with height set to three quarters of the measured
 * width.
 */
package melletix.com.ipltrivia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class TopicImageView extends SimpleDraweeView {

    public TopicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // The multiplication comes first, so integer division rounds down once: width 1001 gives
        // 3003 / 4 = 750.
        setMeasuredDimension(measuredWidth, (measuredWidth * 3 / 4));
    }
}
