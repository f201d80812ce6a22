package melletix.com.ipltrivia.Guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical title-over-body tooltip whose rounded background is painted in the color from
 * setPaintColor.
 */
class GuideTooltipView extends LinearLayout {

    private TextView titleView;
    private TextView bodyView;

    private Paint paint;

    private RectF bounds;
    float density;

    int[] location = new int[2];

    GuideTooltipView(Context context) {
        super(context);

        density = context.getResources().getDisplayMetrics().density;

        // A LinearLayout skips onDraw by default; without this the rounded background is never
        // painted.
        setWillNotDraw(false);

        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // dp to pixels: at density 2.0, 10 becomes 20 px and 3 becomes 6 px, and the cast
        // truncates fractions.
        int padding = (int) (10 * density);
        int offsetTitleBody = (int) (3 * density);

        titleView = new TextView(context);
        // Outer edges get the full padding, while the title–body gap is 3 dp on each side, about 6
        // dp in total.
        titleView.setPadding(padding, padding, padding, offsetTitleBody);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setTextColor(Color.BLACK);
        addView(titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        bodyView = new TextView(context);
        bodyView.setTextColor(Color.BLACK);
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        bodyView.setPadding(padding, offsetTitleBody, padding, padding);
        bodyView.setGravity(Gravity.CENTER);
        addView(bodyView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Takes a full color int; invalidate() repaints the background with it.
     */
    public void setPaintColor(int color){
        paint.setAlpha(255);
        paint.setColor(color);
        invalidate();
    }

    /**
     * Sets the text within the tooltip body.
     *
     * @param text The text.
     */
    public void setBodyText(String text) {
        bodyView.setText(text);
    }

    /**
     * Sets the text within the tooltip body.
     *
     * @param text The text.
     */
    public void setBodySpannable(Spannable text) {
        bodyView.setText(text);
    }

    /**
     * Sets the size of the tooltip body text.
     *
     * @param size The size.
     */
    public void setBodyTextSize(int size) {
        // These setters use sp, while the constructor defaults use dip, so sizes set here follow
        // the user's font scale.
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Sets the typeface of the tooltip body.
     *
     * @param typeface The typeface.
     */
    public void setBodyTypeface(Typeface typeface) {
        bodyView.setTypeface(typeface);
    }

    /**
     * Sets the text within the tooltip title, or removes the title when the text is null.
     *
     * @param text The text.
     */
    public void setTitleText(String text) {
        // Removal is permanent: a later non-null text only updates the detached view, which is
        // never added back.
        if (text == null) {
            removeView(titleView);
        } else {
            titleView.setText(text);
        }
    }

    /**
     * Sets the size of the tooltip title text.
     *
     * @param size The size.
     */
    public void setTitleTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Sets the typeface of the tooltip title.
     *
     * @param typeface The typeface.
     */
    public void setTitleTypeface(Typeface typeface) {
        titleView.setTypeface(typeface);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        getLocationOnScreen(location);

        // The rectangle covers the canvas inset by this layout's own padding, not the padding of
        // the child TextViews.
        bounds.set(getPaddingLeft(), getPaddingTop(), c.getWidth() - getPaddingRight(), c.getHeight() - getPaddingBottom());

        // The corner radii are raw pixels and are not scaled by density, so corners look smaller
        // on dense screens.
        c.drawRoundRect(bounds, 15.0F, 15.0F, paint);
    }
}
