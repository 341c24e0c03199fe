/*
 * Holds a fixed public array of two int values, in a set order.
 */
package card;

public final class CardAttrs {
    public static final int[] ids = {2130903528, 2130903529};
}
