/*
 * Holds a fixed public array of three int values, in a set order.
 */
package theme;

public final class ThemeAttrs {
    public static final int[] ids = {2130904175, 2130904176, 2130904177};
}
