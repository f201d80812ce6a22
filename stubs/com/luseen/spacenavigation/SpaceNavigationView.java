package com.luseen.spacenavigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SpaceNavigationView (com.luseen.spacenavigation): a bottom bar with icon-and-text
 * items on both sides of a round centre button. The items are child views of this horizontal
 * LinearLayout; the centre button draws its circle and icon on a Canvas. Index -1 is the centre.
 */
public class SpaceNavigationView extends LinearLayout {

    private static final String CURRENT_ITEM_KEY = "com.luseen.spacenavigation.currentItem";
    private static final int CENTRE = -1;

    private final List<SpaceItem> spaceItems = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private final CentreButton centreButton;
    private int currentSelectedItem = 0;
    private boolean showFullBadgeText;
    private int activeSpaceItemColor = Color.WHITE;
    private int inActiveSpaceItemColor = Color.LTGRAY;
    private int spaceBackgroundColor = Color.DKGRAY;
    private int centreButtonColor = Color.GRAY;
    private int activeCentreButtonBackgroundColor = Color.GRAY;
    private int activeCentreButtonIconColor = Color.WHITE;
    private int inActiveCentreButtonIconColor = Color.LTGRAY;
    private boolean centreButtonIconColorFilterEnabled = true;
    private boolean centreButtonSelectable;
    private int centreButtonIcon;
    private SpaceOnClickListener spaceOnClickListener;
    private SpaceOnLongClickListener spaceOnLongClickListener;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        centreButton = new CentreButton(context);
        centreButton.setOnClickListener(v -> onCentreButtonTapped());
        centreButton.setOnLongClickListener(v -> {
            if (spaceOnLongClickListener == null)
                return false;
            spaceOnLongClickListener.onCentreButtonLongClick();
            return true;
        });
        rebuild();
    }

    /**
     * Takes back the selection that onSaveInstanceState(Bundle) stored; a null bundle keeps the
     * first item selected.
     */
    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_ITEM_KEY)) {
            currentSelectedItem = savedInstanceState.getInt(CURRENT_ITEM_KEY);
            updateViews();
        }
    }

    /**
     * Stores the selected index (-1 for the centre button) in the activity's bundle.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(CURRENT_ITEM_KEY, currentSelectedItem);
    }

    /**
     * Items are laid out in the order added; the centre button sits after the first half.
     */
    public void addSpaceItem(SpaceItem spaceItem) {
        spaceItems.add(spaceItem);
        rebuild();
    }

    /**
     * Whether a badge shows its whole count rather than a capped one. This bar shows no badges,
     * so only the setting is kept.
     */
    public void shouldShowFullBadgeText(boolean shouldShowFullBadgeText) {
        this.showFullBadgeText = shouldShowFullBadgeText;
    }

    public void setActiveSpaceItemColor(int color) {
        activeSpaceItemColor = color;
        updateViews();
    }

    public void setInActiveSpaceItemColor(int color) {
        inActiveSpaceItemColor = color;
        updateViews();
    }

    public void setSpaceBackgroundColor(int color) {
        spaceBackgroundColor = color;
        updateViews();
    }

    /**
     * With the filter on, the centre icon is tinted with the active or inactive centre icon
     * colour; with it off, the icon keeps its own colours.
     */
    public void setCentreButtonIconColorFilterEnabled(boolean enabled) {
        centreButtonIconColorFilterEnabled = enabled;
        centreButton.invalidate();
    }

    /**
     * A selectable centre button stays selected after a tap, and the items are deselected.
     */
    public void setCentreButtonSelectable(boolean selectable) {
        centreButtonSelectable = selectable;
    }

    public void setCentreButtonIcon(int iconRes) {
        centreButtonIcon = iconRes;
        centreButton.invalidate();
    }

    /** Fill of the centre circle while it is not selected. */
    public void setCentreButtonColor(int color) {
        centreButtonColor = color;
        centreButton.invalidate();
    }

    /** Fill of the centre circle while it is selected. */
    public void setActiveCentreButtonBackgroundColor(int color) {
        activeCentreButtonBackgroundColor = color;
        centreButton.invalidate();
    }

    public void setActiveCentreButtonIconColor(int color) {
        activeCentreButtonIconColor = color;
        centreButton.invalidate();
    }

    public void setInActiveCentreButtonIconColor(int color) {
        inActiveCentreButtonIconColor = color;
        centreButton.invalidate();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        spaceOnClickListener = listener;
    }

    public void setSpaceOnLongClickListener(SpaceOnLongClickListener listener) {
        spaceOnLongClickListener = listener;
    }

    /**
     * Selects an item from code, -1 for the centre button. The click listener is not called, so
     * a listener may call this itself.
     */
    public void changeCurrentItem(int indexToChange) {
        if (indexToChange < CENTRE || indexToChange >= spaceItems.size())
            throw new IndexOutOfBoundsException("No space item at " + indexToChange);
        currentSelectedItem = indexToChange;
        updateViews();
    }

    private void onItemTapped(int index) {
        SpaceItem item = spaceItems.get(index);
        if (index == currentSelectedItem) {
            if (spaceOnClickListener != null)
                spaceOnClickListener.onItemReselected(index, item.itemName);
            return;
        }
        currentSelectedItem = index;
        updateViews();
        if (spaceOnClickListener != null)
            spaceOnClickListener.onItemClick(index, item.itemName);
    }

    private void onCentreButtonTapped() {
        if (centreButtonSelectable) {
            currentSelectedItem = CENTRE;
            updateViews();
        }
        if (spaceOnClickListener != null)
            spaceOnClickListener.onCentreButtonClick();
    }

    /**
     * Makes one child per item (icon above text) and puts the centre button in the middle.
     */
    private void rebuild() {
        removeAllViews();
        itemViews.clear();
        int half = spaceItems.size() / 2;
        for (int i = 0; i < spaceItems.size(); i++) {
            if (i == half)
                addView(centreButton, new LayoutParams(0, dp(56), 1f));
            View itemView = buildItemView(i);
            itemViews.add(itemView);
            addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (spaceItems.isEmpty())
            addView(centreButton, new LayoutParams(0, dp(56), 1f));
        updateViews();
    }

    private View buildItemView(final int index) {
        SpaceItem item = spaceItems.get(index);
        LinearLayout itemView = new LinearLayout(getContext());
        itemView.setOrientation(VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        itemView.setPadding(0, dp(6), 0, dp(6));
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.itemIcon);
        itemView.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView text = new TextView(getContext());
        text.setText(item.itemName);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setGravity(Gravity.CENTER);
        itemView.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        itemView.setOnClickListener(v -> onItemTapped(index));
        itemView.setOnLongClickListener(v -> {
            if (spaceOnLongClickListener == null)
                return false;
            spaceOnLongClickListener.onItemLongClick(index, spaceItems.get(index).itemName);
            return true;
        });
        return itemView;
    }

    /**
     * Colours every item by whether it is selected and redraws the centre button.
     */
    private void updateViews() {
        setBackgroundColor(spaceBackgroundColor);
        for (int i = 0; i < itemViews.size(); i++) {
            LinearLayout itemView = (LinearLayout) itemViews.get(i);
            int color = i == currentSelectedItem ? activeSpaceItemColor : inActiveSpaceItemColor;
            ((ImageView) itemView.getChildAt(0)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((TextView) itemView.getChildAt(1)).setTextColor(color);
            itemView.setSelected(i == currentSelectedItem);
        }
        centreButton.setSelected(currentSelectedItem == CENTRE);
        centreButton.invalidate();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The round centre button: a filled circle with the centre icon in it.
     */
    private class CentreButton extends View {
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CentreButton(Context context) {
            super(context);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            boolean selected = currentSelectedItem == CENTRE;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(getWidth(), getHeight()) / 2f - dp(2);
            if (radius <= 0)
                return;
            circlePaint.setColor(selected ? activeCentreButtonBackgroundColor : centreButtonColor);
            canvas.drawCircle(cx, cy, radius, circlePaint);
            if (centreButtonIcon == 0)
                return;
            Drawable icon = getContext().getDrawable(centreButtonIcon);
            if (icon == null)
                return;
            icon = icon.mutate();
            int half = Math.round(radius / 2);
            icon.setBounds(Math.round(cx) - half, Math.round(cy) - half, Math.round(cx) + half, Math.round(cy) + half);
            if (centreButtonIconColorFilterEnabled)
                icon.setColorFilter(new PorterDuffColorFilter(
                        selected ? activeCentreButtonIconColor : inActiveCentreButtonIconColor, PorterDuff.Mode.SRC_IN));
            icon.draw(canvas);
        }
    }
}
