package flepsik.github.com.progress_ring;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ProgressRingView (flepsik.github.com.progress_ring): a ring whose arc, from the
 * top and clockwise, shows a progress from 0f to 1f. Inside the ring a disc in the background
 * colour, and with fillProgress on, a wedge of the same sweep in the fill colour.
 */
public class ProgressRingView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private float progress;
    private boolean animated;
    private int animationDuration = 300;
    private int ringWidth = -1;
    private boolean fillProgress;
    private ValueAnimator progressAnimator;

    public ProgressRingView(Context context) {
        this(context, null);
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.TRANSPARENT);
        emptyRingPaint.setColor(Color.LTGRAY);
        emptyRingPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.BLUE);
        progressPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.BLUE);
    }

    /**
     * Rounded ends on the progress arc when true, square ends when false.
     */
    public void cornerEdges(boolean cornerEdges) {
        progressPaint.setStrokeCap(cornerEdges ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    /**
     * Progress in the range 0f..1f; with animation on, the arc moves there over the duration.
     */
    public void setProgress(float progress) {
        float target = Math.max(0f, Math.min(1f, progress));
        if (progressAnimator != null)
            progressAnimator.cancel();
        if (!animated) {
            this.progress = target;
            invalidate();
            return;
        }
        progressAnimator = ValueAnimator.ofFloat(this.progress, target);
        progressAnimator.setDuration(animationDuration);
        progressAnimator.addUpdateListener(animation -> {
            this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        progressAnimator.start();
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * Stroke width in pixels; zero or less takes the default, a tenth of the ring's size.
     */
    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    /** Duration of the animated progress, in milliseconds. */
    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * Colour of the disc inside the ring (not of the whole view's rectangle).
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * When true, the inside of the ring is filled over the progress sweep in the fill colour.
     */
    public void fillProgress(boolean fillProgress) {
        this.fillProgress = fillProgress;
        invalidate();
    }

    public void setProgressFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /** Colour of the part of the ring that the progress has not reached. */
    public void setBackgroundProgressColor(int color) {
        emptyRingPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0)
            return;
        float stroke = ringWidth > 0 ? Math.min(ringWidth, size / 2f) : size / 10f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        float innerRadius = radius - stroke / 2f;
        canvas.drawCircle(cx, cy, innerRadius, backgroundPaint);
        float sweep = 360f * progress;
        if (fillProgress && sweep > 0) {
            ringBounds.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);
            canvas.drawArc(ringBounds, -90f, sweep, true, fillPaint);
        }
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        emptyRingPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        canvas.drawOval(ringBounds, emptyRingPaint);
        if (sweep > 0)
            canvas.drawArc(ringBounds, -90f, sweep, false, progressPaint);
    }
}
