/*
 * A custom View that paints a filled area in a single Paint color, white unless setFillPaintColor
 * changes it. onDraw paints either the whole view or a circle, chosen by mode. setCurrentRadius
 * sets the circle's size and requests a redraw.
 */
package melletix.com.ipltrivia.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class RevealBackgroundView extends View {
    private Paint fillPaint;

    static {
        new AccelerateInterpolator();
    }

    private int currentRadius;
    /**
     * Starts at 0, so onDraw takes the circle branch.
     */
    private int mode = 0;

    /**
     * centerY and centerX keep their default of 0 here, so the circle is centred on the view's
     * top-left corner.
     */
    private int centerY;
    private int centerX;


    public interface StateChangeListener {
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    private void initPaint() {
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // mode 2 fills the whole view, otherwise a circle is drawn
        if (this.mode == 2) {
            canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.fillPaint);
        } else {
            canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) this.currentRadius, this.fillPaint);
        }
    }

    public void setFillPaintColor(int color) {
        this.fillPaint.setColor(color);
    }

    /**
     * invalidate() makes onDraw run again with the new radius, so a series of growing values grows
     * the circle step by step.
     */
    public void setCurrentRadius(int radius) {
        this.currentRadius = radius;
        invalidate();
    }

    public void setOnStateChangeListener(StateChangeListener onStateChangeListener) {
    }

}
