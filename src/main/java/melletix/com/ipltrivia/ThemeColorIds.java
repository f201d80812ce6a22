/*
 * Exposes four int ids, in a fixed order, through one static array.
 */
package melletix.com.ipltrivia;

public final class ThemeColorIds {
    public final static int[] themeColors = new int[] {
            2130903295,
            2130903296,
            2130903297,
            2130903298
    };
}
