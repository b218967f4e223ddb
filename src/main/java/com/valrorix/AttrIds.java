/*
 * Holds one shared static array of twelve int values in the order listed.
 */
package com.valrorix;

public abstract class AttrIds {
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130969152, 2130969153, 2130969154, 2130969155,
            2130969156, 2130969349, 2130969740, 2130969827, 2130969891};
}
