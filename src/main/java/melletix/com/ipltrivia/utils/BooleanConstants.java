/*
 * Holds two boxed Boolean constants, set once in a static initialiser through Boolean.valueOf.
 */
package melletix.com.ipltrivia.utils;

public class BooleanConstants {
    public static final Boolean FALSE_VALUE;
    public static final Boolean TRUE_VALUE;

    public BooleanConstants() {
    }

    static {
        FALSE_VALUE = Boolean.valueOf(false);
        TRUE_VALUE = Boolean.valueOf(true);
    }
}
