/*
 * Holds the shape settings a DiagonalLayout reads: the slant angle in degrees, the edge code, the
 * slant direction, whether margins are pulled in, and an elevation. The package-private
 * constructor fills the first four from the styled attribute array by index; the layout sets
 * elevation afterwards.
 */
package melletix.com.ipltrivia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import melletix.com.ipltrivia.ThemeColorIds;

public class DiagonalAttributes {
    private boolean reversed;
    private float angle = 15f;
    private int position = 4;
    private int direction = 1;
    private float elevation;

    public float getAngle() {
        return angle;
    }

    public int getDirection() {
        return direction;
    }

    public float getElevation() {
        return elevation;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFirstDirection() {
        // Direction 1 is the first slant direction. Every other value selects the alternate corner
        // in the path builders.
        return direction == 1;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    DiagonalAttributes(Context context, AttributeSet attrsSet) {
        final TypedArray attrs = context.obtainStyledAttributes(attrsSet, ThemeColorIds.themeColors, 0, 0);
        try {
            // When the attribute is absent this stores 0, not the field's 15, so the layout has no
            // slant until an angle is set.
            angle = attrs.getInt(0, 0);
            position = attrs.getInt(3, 4);
            reversed = attrs.getBoolean(2, false);
            direction = attrs.getInt(1, 1);
        } finally {
            attrs.recycle();
        }
    }
}
