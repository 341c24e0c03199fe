/*
 * Holds a single-entry array of attribute resource ids.
 */
package com.syderia.member;

public final class RadiusAttributes {
    public static final int[] styleableIds =  {2130904254};
}
