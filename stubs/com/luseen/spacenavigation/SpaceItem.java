package com.luseen.spacenavigation;

/**
 * Stand-in for SpaceNavigationView's SpaceItem: the name and icon of one item of the bar.
 */
public class SpaceItem {
    final String itemName;
    final int itemIcon;

    /**
     * itemIcon is a drawable resource.
     */
    public SpaceItem(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }
}
