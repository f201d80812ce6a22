package melletix.com.ipltrivia.Guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tour step overlay: dims the screen around a target view and shows a GuideTooltipView with a
 * title and a text below the target, or above it when there is no room below. A tap outside the
 * tooltip removes the overlay and reports the target view to the listener.
 */
public class GuideView extends FrameLayout {

    /**
     * center puts the tooltip in the middle of the screen's width, auto centres it on the target.
     */
    public enum Gravity {
        auto, center
    }

    public enum DismissType {
        outside
    }

    /**
     * Both methods are called with the target view when the step is dismissed; callers override
     * the one they need.
     */
    public interface GuideClickListener {
        default void onClick(View view) {
        }

        default void onDismiss(View view) {
        }
    }

    private final View target;
    private final GuideTooltipView tooltip;
    private final Paint dimPaint = new Paint();
    private final Rect targetRect = new Rect();
    private final int[] location = new int[2];
    private final int margin;
    private Gravity gravity = Gravity.center;
    private DismissType dismissType;
    private GuideClickListener listener;

    private GuideView(Context context, View target) {
        super(context);
        this.target = target;
        setWillNotDraw(false);
        dimPaint.setColor(0x99000000);
        margin = (int) (16 * context.getResources().getDisplayMetrics().density);

        tooltip = new GuideTooltipView(context);
        tooltip.setPaintColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, margin, 0);
        addView(tooltip, params);
    }

    /**
     * Shows the overlay over the whole window of the activity the builder was made with.
     */
    public void show() {
        attachTo(((Activity) getContext()).getWindow().getDecorView());
    }

    /**
     * Shows the overlay over the dialog's window, for targets inside the dialog.
     */
    public void show(Dialog dialog) {
        attachTo(dialog.getWindow().getDecorView());
    }

    private void attachTo(View decorView) {
        ((ViewGroup) decorView).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the overlay, then tells the listener, which may show the next step. A step without a target
     * view has nothing to report.
     */
    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null && target != null) {
            listener.onClick(target);
            listener.onDismiss(target);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The target's place relative to this overlay, which may sit in another window's decor.
        getLocationOnScreen(location);
        int originX = location[0];
        int originY = location[1];
        // A step whose target is not laid out (null) dims the whole screen.
        if (target == null) {
            targetRect.setEmpty();
        } else {
            target.getLocationOnScreen(location);
            targetRect.set(location[0] - originX, location[1] - originY,
                    location[0] - originX + target.getWidth(), location[1] - originY + target.getHeight());
        }

        int width = right - left;
        int height = bottom - top;
        int w = tooltip.getMeasuredWidth();
        int h = tooltip.getMeasuredHeight();
        int x = gravity == Gravity.auto ? targetRect.centerX() - w / 2 : (width - w) / 2;
        x = Math.max(0, Math.min(x, width - w));
        int y = targetRect.bottom + margin;
        if (y + h > height) {
            y = Math.max(0, targetRect.top - margin - h);
        }
        tooltip.layout(x, y, x + w, y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four bands around the target leave it undimmed.
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, targetRect.top, dimPaint);
        canvas.drawRect(0, targetRect.bottom, width, height, dimPaint);
        canvas.drawRect(0, targetRect.top, targetRect.left, targetRect.bottom, dimPaint);
        canvas.drawRect(targetRect.right, targetRect.top, width, targetRect.bottom, dimPaint);
    }

    /**
     * Takes every touch, so nothing under the overlay is clicked while it shows.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissType == DismissType.outside) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (x < tooltip.getLeft() || x > tooltip.getRight() || y < tooltip.getTop() || y > tooltip.getBottom()) {
                dismiss();
            }
        }
        return true;
    }

    /**
     * Collects the settings of one step; build() only creates the view, show() adds it.
     */
    public static class GuideBuilder {

        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private Gravity gravity = Gravity.center;
        private DismissType dismissType;
        private GuideClickListener listener;

        public GuideBuilder(Context context) {
            this.context = context;
        }

        public GuideBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public GuideBuilder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /**
         * Same as setContentText.
         */
        public GuideBuilder setMessage(String message) {
            return setContentText(message);
        }

        public GuideBuilder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public GuideBuilder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public GuideBuilder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public GuideBuilder setGuideListener(GuideClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Same as setGuideListener.
         */
        public GuideBuilder setClickListener(GuideClickListener listener) {
            return setGuideListener(listener);
        }

        public GuideView build() {
            GuideView view = new GuideView(context, targetView);
            view.gravity = gravity;
            view.dismissType = dismissType;
            view.listener = listener;
            view.tooltip.setTitleText(title);
            view.tooltip.setBodyText(contentText);
            return view;
        }
    }
}
