/*
 * Stub of the library's progress ring, drawn from the values set through its setters and two
 * colours taken from the theme.
 */
package at.grabner.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for CircleProgressView (at.grabner.circleprogress): draws its value as an arc over a
 * full grey ring, from the top and clockwise, with a text in the middle chosen by the TextMode.
 */
public class CircleProgressView extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private float value = 0f;
    private float maxValue = 100f;
    private String text = "";
    private TextMode textMode = TextMode.PERCENT;
    private boolean unitVisible = true;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the theme's colours are read here, and attrs goes no further than View. The
        // library's view reads its own attributes from the layout, so layout values such as a
        // maximum have no effect in this stub.
        TypedArray theme = context.obtainStyledAttributes(
                new int[]{android.R.attr.colorAccent, android.R.attr.textColorPrimary});
        barPaint.setColor(theme.getColor(0, Color.BLUE));
        textPaint.setColor(theme.getColor(1, Color.BLACK));
        theme.recycle();
        rimPaint.setColor(Color.LTGRAY);
        rimPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The arc covers value / maxValue of the circle; values outside 0..maxValue are drawn clamped.
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * The text drawn in TextMode.TEXT.
     */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextMode(TextMode textMode) {
        this.textMode = textMode;
        invalidate();
    }

    public TextMode getTextMode() {
        return textMode;
    }

    /**
     * Whether a "%" follows the number in TextMode.PERCENT.
     */
    public void setUnitVisible(boolean unitVisible) {
        this.unitVisible = unitVisible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0)
            return;
        float stroke = size / 12f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        circleBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        rimPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);
        canvas.drawOval(circleBounds, rimPaint);
        float fraction = maxValue > 0 ? Math.max(0f, Math.min(1f, value / maxValue)) : 0f;
        if (fraction > 0)
            canvas.drawArc(circleBounds, -90f, 360f * fraction, false, barPaint);

        String shown;
        switch (textMode) {
            case TEXT:
                shown = text;
                break;
            case PERCENT:
                shown = Math.round(fraction * 100) + (unitVisible ? "%" : "");
                break;
            default:
                shown = String.valueOf(Math.round(value));
                break;
        }
        textPaint.setTextSize(radius * 0.6f);
        float textWidth = textPaint.measureText(shown);
        float room = 2 * (radius - stroke);
        if (textWidth > room && textWidth > 0)
            textPaint.setTextSize(textPaint.getTextSize() * room / textWidth);
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(shown, cx, baseline, textPaint);
    }
}
