package at.grabner.circleprogress;

/**
 * Stand-in for CircleProgressView's TextMode: what the view writes in its middle.
 */
public enum TextMode {
    /** The text given to setText. */
    TEXT,
    /** The value as a percentage of the maximum. */
    PERCENT,
    /** The value itself. */
    VALUE
}
