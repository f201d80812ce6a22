package com.luseen.spacenavigation;

/**
 * Stand-in for SpaceNavigationView's click listener: taps on the centre button and on the items.
 */
public interface SpaceOnClickListener {
    void onCentreButtonClick();

    /** A tap on an item that was not selected; it is selected now. */
    void onItemClick(int itemIndex, String itemName);

    /** A tap on the item that is already selected. */
    void onItemReselected(int itemIndex, String itemName);
}
