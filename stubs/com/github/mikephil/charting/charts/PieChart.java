package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's PieChart: draws each entry of its data set as a slice whose angle
 * is its share of the sum, in the set's colours, from the rotation angle clockwise, with an
 * optional hole, the values and labels on the slices, the legend and the description. A tap
 * selects a slice (drawn larger) and tells the listener; a drag turns the pie. animateY grows the
 * slices from nothing along the easing curve. Sizes given to setters are in dp. There is no
 * centre text, so its colour and typeface are only kept; a drag stops when the finger lifts.
 */
public class PieChart extends View {
    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] indicesToHighlight;
    private Highlight lastHighlighted;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float entryLabelTextSize = 13f;
    private float phaseY = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint transparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private float centerX;
    private float centerY;
    private float radius;
    private float touchStartX;
    private float touchStartY;
    private float touchStartAngle;
    private boolean dragging;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holePaint.setColor(Color.WHITE);
        transparentCirclePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        entryLabelPaint.setTextAlign(Paint.Align.CENTER);
        entryLabelPaint.setColor(Color.WHITE);
    }

    public void setData(PieData data) {
        this.data = data;
        indicesToHighlight = null;
        lastHighlighted = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Space in dp kept free around the pie, on top of the view's own edges. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    /** With percent values on, each slice shows its share of the sum instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDragDecelerationFrictionCoef(float newValue) {
        // Only stored and never read; the library's chart uses it to slow the spin that goes on
        // after a drag.
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, newValue));
    }

    public void setCenterTextTypeface(Typeface t) {
        centerTextPaint.setTypeface(t);
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    /** The hole's radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** The radius in percent of the pie's radius up to which a see-through ring rims the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /** The angle in degrees, clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = (angle % 360f + 360f) % 360f;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    /** Selects the given values, drawn larger; null or an empty array clears the selection. */
    public void highlightValues(Highlight[] highs) {
        indicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        lastHighlighted = indicesToHighlight == null ? null : indicesToHighlight[0];
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelPaint.setColor(color);
    }

    public void setEntryLabelTypeface(Typeface tf) {
        entryLabelPaint.setTypeface(tf);
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** Grows the slices from nothing to their full angles over the duration. */
    public void animateY(int durationMillis, Easing.EasingOption option) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(Easing.getEasingFunctionFromOption(option));
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Works out the pie's centre and radius inside the offsets; returns the radius. */
    private float layoutCircle() {
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        viewPortHandler.restrainViewPort(dp(extraLeft), dp(extraTop), dp(extraRight), dp(extraBottom));
        RectF content = viewPortHandler.getContentRect();
        float shift = data == null ? 0f : dp(data.getDataSet().getSelectionShift());
        centerX = content.centerX();
        centerY = content.centerY();
        // Legend and description take no room from this radius, so they can overlap the pie; the
        // library's chart shrinks the pie to keep a legend drawn outside it clear.
        radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift);
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getEntryCount() == 0) {
            valuePaint.setColor(Color.rgb(247, 189, 51));
            valuePaint.setTextSize(dp(12f));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, valuePaint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        layoutCircle();
        int visible = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (Math.abs(set.getEntryForIndex(i).getY()) > 0f) {
                visible++;
            }
        }
        float gap = visible > 1 && radius > 0f ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;

        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sliceAngle(set, i, sum) * phaseY;
            float r = isHighlighted(i) ? radius + dp(set.getSelectionShift()) : radius;
            if (sweep > gap) {
                oval.set(centerX - r, centerY - r, centerX + r, centerY + r);
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, rotationAngle + angle * phaseY + gap / 2f, sweep - gap, true, slicePaint);
            }
            angle += sliceAngle(set, i, sum);
        }

        if (drawHole) {
            float holeRadius = radius * holeRadiusPercent / 100f;
            float ringRadius = radius * transparentCircleRadiusPercent / 100f;
            if (ringRadius > holeRadius && transparentCircleAlpha > 0) {
                transparentCirclePaint.setColor(transparentCircleColor);
                transparentCirclePaint.setAlpha((int) (transparentCircleAlpha * phaseY));
                transparentCirclePaint.setStrokeWidth(ringRadius - holeRadius);
                canvas.drawCircle(centerX, centerY, (ringRadius + holeRadius) / 2f, transparentCirclePaint);
            }
            canvas.drawCircle(centerX, centerY, holeRadius, holePaint);
        }

        drawValues(canvas, set, sum);
        drawLegend(canvas, set);
        if (description.isEnabled()) {
            legendPaint.setTextAlign(Paint.Align.RIGHT);
            legendPaint.setTextSize(dp(description.getTextSize()));
            legendPaint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), getWidth() - dp(extraRight) - dp(description.getXOffset()),
                    getHeight() - dp(extraBottom) - dp(description.getYOffset()), legendPaint);
        }
    }

    private float sliceAngle(PieDataSet set, int index, float sum) {
        return sum == 0f ? 0f : Math.abs(set.getEntryForIndex(index).getY()) / sum * 360f;
    }

    private boolean isHighlighted(int index) {
        if (indicesToHighlight != null) {
            for (Highlight h : indicesToHighlight) {
                if ((int) h.getX() == index) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The value (and the entry's label under it) in the middle of each slice's ring. */
    private void drawValues(Canvas canvas, PieDataSet set, float sum) {
        float offset = drawHole ? (radius - radius * holeRadiusPercent / 100f) / 2f : radius / 10f * 3.6f;
        float labelRadius = radius - offset;
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(dp(set.getValueTextSize()));
        valuePaint.setTypeface(set.getValueTypeface());
        entryLabelPaint.setTextSize(dp(entryLabelTextSize));
        float lineHeight = valuePaint.descent() - valuePaint.ascent();
        IValueFormatter formatter = set.getValueFormatter();
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = sliceAngle(set, i, sum);
            if (sweep > 0f) {
                double middle = Math.toRadians(rotationAngle + (angle + sweep / 2f) * phaseY);
                float x = centerX + labelRadius * (float) Math.cos(middle);
                float y = centerY + labelRadius * (float) Math.sin(middle);
                float value = usePercentValues ? entry.getY() / sum * 100f : entry.getY();
                String text = formatter != null
                        ? formatter.getFormattedValue(value, entry, 0, viewPortHandler) : String.valueOf(value);
                canvas.drawText(text, x, y, valuePaint);
                if (entry.getLabel() != null) {
                    canvas.drawText(entry.getLabel(), x, y + lineHeight, entryLabelPaint);
                }
                Drawable icon = entry.getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    MPPointF iconOffset = set.getIconsOffset();
                    float iconRadius = labelRadius + dp(iconOffset.y);
                    int ix = (int) (centerX + iconRadius * Math.cos(middle) + dp(iconOffset.x));
                    int iy = (int) (centerY + iconRadius * Math.sin(middle));
                    int w = icon.getIntrinsicWidth() / 2;
                    int h = icon.getIntrinsicHeight() / 2;
                    icon.setBounds(ix - w, iy - h, ix + w, iy + h);
                    icon.draw(canvas);
                }
            }
            angle += sweep;
        }
    }

    /**
     * One colour square and label per slice, then the data set's label without a square, laid
     * out in a row or a column at the legend's alignment.
     */
    private void drawLegend(Canvas canvas, PieDataSet set) {
        if (!legend.isEnabled()) {
            return;
        }
        legendPaint.setTextAlign(Paint.Align.LEFT);
        legendPaint.setTextSize(dp(legend.getTextSize()));
        int count = set.getEntryCount() + (set.getLabel() != null ? 1 : 0);
        float form = dp(legend.getFormSize());
        float formSpace = dp(legend.getFormToTextSpace());
        float xSpace = dp(legend.getXEntrySpace());
        float ySpace = dp(legend.getYEntrySpace());
        float lineHeight = legendPaint.descent() - legendPaint.ascent();
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[count];
        float width = 0f;
        for (int i = 0; i < count; i++) {
            boolean slice = i < set.getEntryCount();
            String label = slice ? set.getEntryForIndex(i).getLabel() : set.getLabel();
            widths[i] = (slice ? form + formSpace : 0f) + (label == null ? 0f : legendPaint.measureText(label));
            width = vertical ? Math.max(width, widths[i]) : width + widths[i] + (i > 0 ? xSpace : 0f);
        }
        float height = vertical ? count * lineHeight + (count - 1) * ySpace : lineHeight;

        RectF area = legend.isDrawInsideEnabled()
                ? viewPortHandler.getContentRect() : new RectF(0f, 0f, getWidth(), getHeight());
        float xOffset = dp(legend.getXOffset());
        float yOffset = dp(legend.getYOffset());
        float left;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT:
                left = area.right - xOffset - width;
                break;
            case CENTER:
                left = area.centerX() - width / 2f;
                break;
            default:
                left = area.left + xOffset;
        }
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = area.top + yOffset;
                break;
            case CENTER:
                top = area.centerY() - height / 2f;
                break;
            default:
                top = area.bottom - yOffset - height;
        }

        float x = left;
        float y = top;
        for (int i = 0; i < count; i++) {
            boolean slice = i < set.getEntryCount();
            String label = slice ? set.getEntryForIndex(i).getLabel() : set.getLabel();
            float textX = x;
            if (slice) {
                slicePaint.setColor(set.getColor(i));
                float formTop = y + (lineHeight - form) / 2f;
                canvas.drawRect(x, formTop, x + form, formTop + form, slicePaint);
                textX += form + formSpace;
            }
            if (label != null) {
                legendPaint.setColor(legend.getTextColor());
                canvas.drawText(label, textX, y - legendPaint.ascent(), legendPaint);
            }
            if (vertical) {
                y += lineHeight + ySpace;
            } else {
                x += widths[i] + xSpace;
            }
        }
    }

    /** The angle of a point around the pie's centre, in degrees clockwise from 3 o'clock. */
    private float angleForPoint(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return (angle + 360f) % 360f;
    }

    /** The index of the slice under the angle, or -1. */
    private int indexForAngle(float angle) {
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        float a = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += sliceAngle(set, i, sum) * phaseY;
            if (a < end) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getDataSet().getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        layoutCircle();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = x;
                touchStartY = y;
                touchStartAngle = angleForPoint(x, y) - rotationAngle;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled) {
                    // The system touch slop starts a drag here, where the library's chart waits
                    // for 8 dp of movement.
                    float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (!dragging && Math.hypot(x - touchStartX, y - touchStartY) > slop) {
                        dragging = true;
                    }
                    if (dragging) {
                        setRotationAngle(angleForPoint(x, y) - touchStartAngle);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && highlightPerTapEnabled) {
                    performClick();
                    tapAt(x, y);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Selects the slice under the point; a tap off the pie, or on the slice already selected,
     * clears the selection. The listener is told either way.
     */
    private void tapAt(float x, float y) {
        Highlight h = null;
        if (Math.hypot(x - centerX, y - centerY) <= radius) {
            int index = indexForAngle(angleForPoint(x, y));
            if (index >= 0) {
                h = new Highlight(index, data.getDataSet().getEntryForIndex(index).getY(), 0);
            }
        }
        if (h == null || h.equalTo(lastHighlighted)) {
            highlightValues(null);
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlightValues(new Highlight[]{h});
            if (selectionListener != null) {
                selectionListener.onValueSelected(data.getDataSet().getEntryForIndex((int) h.getX()), h);
            }
        }
    }
}
