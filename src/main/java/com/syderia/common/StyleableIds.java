/*
 * Holds fixed int arrays of attribute resource ids. An attribute's position in an array is the
 * index its value takes in a TypedArray obtained with that array.
 */
package com.syderia.common;

// Attribute id arrays used for reading styled attributes.
public final class StyleableIds {
    public static final int[] firstAttrIds = {2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520,
            2130903521, 2130903522, 2130903523, 2130903524};
    /**
     * Holds only two ids, unlike the runs of consecutive ids in the other arrays.
     */
    public static final int[] pairAttrIds = new int[]{16843173, 2130904099};

    /**
     * Twenty-two consecutive ids, so valid indices run from 0 to 21.
     */
    public static final int[] largeAttrIds = {2130904133, 2130904134, 2130904135, 2130904136, 2130904137, 2130904138,
            2130904139, 2130904140, 2130904141, 2130904142, 2130904143, 2130904144, 2130904145, 2130904146, 2130904147,
            2130904148, 2130904149, 2130904150, 2130904151, 2130904152, 2130904153, 2130904154};

    public static final int[] smallAttrIds = {2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162,
            2130903163};

    public static final int[] lateAttrIds = {2130904473, 2130904474, 2130904475, 2130904476, 2130904477, 2130904478,
            2130904479, 2130904480, 2130904481, 2130904482, 2130904483, 2130904484, 2130904485};
}
