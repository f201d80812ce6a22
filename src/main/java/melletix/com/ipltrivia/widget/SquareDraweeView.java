/*
 * Makes the image view square, setting its height to whatever width the normal measure pass
 * produced, whatever the height spec asked for.
 */
package melletix.com.ipltrivia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class SquareDraweeView extends SimpleDraweeView {

    public SquareDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
