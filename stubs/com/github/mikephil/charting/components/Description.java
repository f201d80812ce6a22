package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description: a text the chart draws in its lower right corner
 * while enabled.
 */
public class Description extends ComponentBase {
    private final String text = "Description Label";

    public Description() {
        textSize = 8f;
    }

    public String getText() {
        return text;
    }
}
