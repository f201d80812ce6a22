/*
 * A FrameLayout that cuts a triangle off one edge of its content, so that edge runs on a slant.
 * When a layout changes the view's bounds, updateShape rebuilds two paths from the measured size,
 * the padding and the DiagonalAttributes settings. The first is a triangle that dispatchDraw
 * erases from the drawn children. The second is the polygon that remains, which the outline
 * provider hands out for elevation shadows. In reversed mode the top or bottom margin is shrunk by
 * the triangle's depth, so the layout pulls in toward its neighbour.
 */
package melletix.com.ipltrivia.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class DiagonalLayout extends FrameLayout {

    /**
     * Built in init. It stays null while the superclass constructor runs, which is why updateShape
     * checks it.
     */
    DiagonalAttributes config;

    /**
     * The shape left after the cut, in view coordinates. getOutlineProvider reads it, and it is
     * null until a layout with positive size has run.
     */
    Path outlinePath;
    /**
     * The triangle erased in dispatchDraw, rebuilt together with outlinePath.
     */
    Path clipPath;
    /**
     * Anti-aliased paint used only to draw clipPath with the CLEAR mode. setBackgroundColor keeps
     * its colour in step with the background.
     */
    Paint paint;
    /**
     * Cached from the measured size in updateShape, so the path builders read these fields rather
     * than getWidth or getHeight.
     */
    int height = 0;
    int width = 0;
    private PorterDuffXfermode xfermode;
    /**
     * The margin the layout had before the first pull-in; null until applyMargins first runs in
     * reversed mode.
     */
    Integer savedMargin;

    /**
     * Builds the triangle between the padded content rectangle and the slanted edge. The position
     * code picks the edge (1 left, 2 right, 4 bottom, 8 top), and the direction picks which corner
     * the slant starts from. Corners are pushed half a pixel outward past the padded bounds, so
     * the erased area reaches the outer edge pixels too. Any other position code gives an empty,
     * unclosed path, so nothing is erased.
     */
    private Path createClipPath(float offset) {
        Path p = new Path();
        switch (config.getPosition()) {
            case 1: // left edge
                if (config.isFirstDirection()) {
                    p.moveTo(getPaddingLeft() - 0.5f, getPaddingTop() - 0.5f);
                    p.lineTo(getPaddingLeft() + offset + 0.5f, getPaddingTop() - 0.5f);
                    p.lineTo(getPaddingLeft() - 0.5f, height - getPaddingBottom() + 0.5f);
                } else {
                    p.moveTo(getPaddingLeft() - 0.5f, getPaddingTop() - 0.5f);
                    p.lineTo(getPaddingLeft() + offset + 0.5f, height - getPaddingBottom() + 0.5f);
                    p.lineTo(getPaddingLeft() - 0.5f, height - getPaddingBottom() + 0.5f);
                }
                break;
            case 4: // bottom edge
                if (config.isFirstDirection()) {
                    // Bottom edge, first direction: the triangle's right side rises offset pixels
                    // above the bottom padding, and its left corner sits on it. With width 1000
                    // and angle 15 the rise is about 268.
                    p.moveTo(width - getPaddingRight() + 0.5f, height - offset - getPaddingBottom() + 0.5f);
                    p.lineTo(width - getPaddingRight() + 0.5f, height - getPaddingBottom() + 0.5f);
                    p.lineTo(getPaddingLeft() - 0.5f, height - getPaddingBottom() + 0.5f);
                } else {
                    p.moveTo(width - getPaddingRight() + 0.5f, height - getPaddingBottom() + 0.5f);
                    p.lineTo(getPaddingLeft() - 0.5f, height - getPaddingBottom() + 0.5f);
                    p.lineTo(getPaddingLeft() - 0.5f, -offset + height - getPaddingBottom() + 0.5f);
                }
                break;
            case 2: // right edge
                if (config.isFirstDirection()) {
                    p.moveTo(width - getPaddingRight() + 0.5f, getPaddingTop() - 0.5f);
                    p.lineTo(width - getPaddingRight() + 0.5f, height - getPaddingBottom() + 0.5f);
                    p.lineTo(width - offset - getPaddingRight() + 0.5f, height - getPaddingBottom() + 0.5f);
                } else {
                    p.moveTo(width - offset - getPaddingRight() - 0.5f, getPaddingTop() - 0.5f);
                    p.lineTo(width - getPaddingRight() + 0.5f, getPaddingTop() - 0.5f);
                    p.lineTo(width - getPaddingRight() + 0.5f, height - getPaddingBottom() + 0.5f);
                }
                break;
            case 8: // top edge
                if (config.isFirstDirection()) {
                    p.moveTo(width - getPaddingRight() + 0.5f, offset + getPaddingTop() - 0.5f);
                    p.lineTo(getPaddingLeft() - 0.5f, getPaddingTop() - 0.5f);
                    p.lineTo(width - getPaddingRight() + 0.5f, getPaddingTop() - 0.5f);
                } else {
                    p.moveTo(width - getPaddingRight() + 0.5f, getPaddingTop() - 0.5f);
                    p.lineTo(getPaddingLeft() - 0.5f, offset + getPaddingTop() - 0.5f);
                    p.lineTo(getPaddingLeft() - 0.5f, getPaddingTop() - 0.5f);
                }
                break;
            default:
                return p;
        }
        p.close();
        return p;
    }

    /**
     * Builds the polygon that complements createClipPath for the same position and direction,
     * without the half-pixel push. Closing it joins the last point back to the first. An unknown
     * position code gives an empty path.
     */
    private Path createOutlinePath(float offset) {
        Path outlinePath = new Path();
        switch (config.getPosition()) {
            case 1: // left edge
                if (config.isFirstDirection()) {
                    outlinePath.moveTo(getPaddingLeft() + offset, getPaddingTop());
                    outlinePath.lineTo(width - getPaddingRight(), getPaddingTop());
                    outlinePath.lineTo(width - getPaddingRight(), height - getPaddingBottom());
                    outlinePath.lineTo(getPaddingLeft(), height - getPaddingBottom());
                } else {
                    outlinePath.moveTo(getPaddingLeft(), getPaddingTop());
                    outlinePath.lineTo(width - getPaddingRight(), getPaddingTop());
                    outlinePath.lineTo(width - getPaddingRight(), height - getPaddingBottom());
                    outlinePath.lineTo(getPaddingLeft() + offset, height - getPaddingBottom());
                }
                break;
            case 2: // right edge
                if (config.isFirstDirection()) {
                    outlinePath.moveTo(getPaddingLeft(), getPaddingTop());
                    outlinePath.lineTo(width - getPaddingRight(), getPaddingTop());
                    outlinePath.lineTo(width - getPaddingRight() - offset, height - getPaddingBottom());
                } else {
                    outlinePath.moveTo(getPaddingLeft(), getPaddingTop());
                    outlinePath.lineTo(width - getPaddingRight() - offset, getPaddingTop());
                    outlinePath.lineTo(width - getPaddingRight(), height - getPaddingBottom());
                }
                // Shared closing corner for both right-edge directions, before close() returns to
                // the top left.
                outlinePath.lineTo(getPaddingLeft(), height - getPaddingBottom());
                break;
            case 8: // top edge
                if (config.isFirstDirection()) {
                    outlinePath.moveTo(width - getPaddingRight(), height - getPaddingBottom());
                    outlinePath.lineTo(width - getPaddingRight(), getPaddingTop() + offset);
                    outlinePath.lineTo(getPaddingLeft(), getPaddingTop());
                } else {
                    outlinePath.moveTo(width - getPaddingRight(), height - getPaddingBottom());
                    outlinePath.lineTo(width - getPaddingRight(), getPaddingTop());
                    outlinePath.lineTo(getPaddingLeft(), getPaddingTop() + offset);
                }
                outlinePath.lineTo(getPaddingLeft(), height - getPaddingBottom());
                break;
            case 4: // bottom edge
                if (config.isFirstDirection()) {
                    outlinePath.moveTo(getPaddingLeft(), getPaddingTop());
                    outlinePath.lineTo(width - getPaddingRight(), getPaddingTop());
                    outlinePath.lineTo(width - getPaddingRight(), height - offset - getPaddingBottom());
                    outlinePath.lineTo(getPaddingLeft(), height - getPaddingBottom());
                } else {
                    outlinePath.moveTo(width - getPaddingRight(), height - getPaddingBottom());
                    outlinePath.lineTo(getPaddingLeft(), height - offset - getPaddingBottom());
                    outlinePath.lineTo(getPaddingLeft(), getPaddingTop());
                    outlinePath.lineTo(width - getPaddingRight(), getPaddingTop());
                }
                break;
            // Unknown positions return the empty path without closing it.
            default:
                return outlinePath;
        }

        outlinePath.close();
        return outlinePath;
    }

    /**
     * Only in reversed mode, and only for the bottom (4) and top (8) edges, this sets that margin
     * to the saved original minus the offset. For example, 20 minus 268 gives -248, so the layout
     * overlaps its neighbour by the cut. Left and right positions leave margins as they are, but
     * the params are still reapplied.
     */
    private void applyMargins(float offset) {
        if (config.isReversed()) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams mlp = (MarginLayoutParams) lp;
                // The margin from the layout is kept on the first pass, so a later layout with
                // other bounds pulls in from it again.
                switch (config.getPosition()) {
                    case 4:
                        savedMargin = savedMargin == null ? mlp.bottomMargin : savedMargin;
                        mlp.bottomMargin = (int) (savedMargin - offset);
                        break;
                    case 8:
                        savedMargin = savedMargin == null ? mlp.topMargin : savedMargin;
                        mlp.topMargin = (int) (savedMargin - offset);
                        break;
                }

                // Reapplying the params requests a new layout. That only rebuilds the shape again
                // if the bounds change.
                setLayoutParams(mlp);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Layout preview skips the layer work and draws the children unclipped.
        if (!isInEditMode()) {
            // Children are drawn into an offscreen layer, so CLEAR punches a transparent hole only
            // in this view's drawing, not in what lies beneath.
            int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

            super.dispatchDraw(canvas);

            // The CLEAR mode ignores the paint colour and zeroes every pixel under clipPath. The
            // mode is cleared again after the restore, so the shared paint is left in its normal
            // mode.
            paint.setXfermode(xfermode);
            canvas.drawPath(clipPath, paint);

            // Restoring composites the cut layer back onto the parent canvas.
            canvas.restoreToCount(saveCount);
            paint.setXfermode(null);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    public DiagonalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        config = new DiagonalAttributes(context, attrs);
        // The view's elevation from XML is captured here, and updateShape writes it back each time
        // the shape is rebuilt.
        config.setElevation(ViewCompat.getElevation(this));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public ViewOutlineProvider getOutlineProvider() {
        // Each call returns a new provider that reads outlinePath at the time the outline is
        // queried, so a later rebuild is picked up on the next outline update.
        return new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setConvexPath(outlinePath);
            }
        };
    }

    /**
     * Recomputes the paths from the current measured size. It does nothing before init or while
     * either dimension is zero. The offset comes from width alone for every edge: width ×
     * tan(angle). With width 1080 and 15°, 1080 × 0.268 gives about 289 pixels.
     */
    private void updateShape() {
        if (config == null) {
            return;
        }

        height = getMeasuredHeight();
        width = getMeasuredWidth();

        if (width > 0 && height > 0) {
            float offset = (float) (width * Math.tan(Math.toRadians(config.getAngle())));
            clipPath = createClipPath(offset);
            outlinePath = createOutlinePath(offset);
            applyMargins(offset);

            ViewCompat.setElevation(this, config.getElevation());
            // The outline provider is only installed on Lollipop and later, and only when the
            // elevation is positive. Any exception from installing it is printed and the shape
            // still applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ViewCompat.getElevation(this) > 0) {
                try {
                    setOutlineProvider(getOutlineProvider());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Unchanged bounds keep the existing paths and margins, which avoids rebuilding on every
        // layout pass.
        if (changed) {
            updateShape();
        }
    }

    public void setAngle(float angle) {
        config.setAngle(angle);
        // Unlike direction and position, the angle rebuilds the paths at once, because the offset
        // depends on it.
        updateShape();
        postInvalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        paint.setColor(color);
        postInvalidate();
    }

    /**
     * Only invalidates. The paths still reflect the old direction until the next changed layout or
     * setAngle call runs updateShape.
     */
    public void setDirection(int direction) {
        config.setDirection(direction);
        postInvalidate();
    }

    public void setPosition(int position) {
        config.setPosition(position);
        postInvalidate();
    }
}
