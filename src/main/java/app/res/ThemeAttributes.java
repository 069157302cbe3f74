/*
 * Holds a fixed array of two attribute identifiers.
 */
package app.res;

public abstract class ThemeAttributes {
    public static final int[] attributes = {2130969373, 2130969387};
}
