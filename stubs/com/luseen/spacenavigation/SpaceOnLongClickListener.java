package com.luseen.spacenavigation;

/**
 * Stand-in for SpaceNavigationView's long-click listener.
 */
public interface SpaceOnLongClickListener {
    void onCentreButtonLongClick();

    void onItemLongClick(int itemIndex, String itemName);
}
