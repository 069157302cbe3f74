/*
 * Holds fixed tables of integer resource attribute values, each as its own public int array, built
 * once when the class initializes.
 */
package app.theme;

public abstract class StyleableAttrs {
    /**
     * Position matters: a value's index within its array is its place in that table, so inserting
     * or removing an entry shifts every later index.
     */
    public static final int[] styleableAttrs0;
    public static final int[] styleableAttrs00;
    public static final int[] styleableAttrs3;
    public static final int[] styleableAttrs4;
    public static final int[] styleableAttrs5;
    public static final int[] styleableAttrs6;
    public static final int[] styleableAttrs7;
    public static final int[] styleableAttrs8;
    public static final int[] styleableAttrs9;
    public static final int[] styleableAttrs10;
    public static final int[] styleableAttrs11;
    public static final int[] styleableAttrs12;
    public static final int[] styleableAttrs13;
    public static final int[] styleableAttrs14;
    public static final int[] styleableAttrs15;
    public static final int[] styleableAttrs16;
    public static final int[] styleableAttrs17;
    public static final int[] styleableAttrs18;
    public static final int[] styleableAttrs19;
    public static final int[] styleableAttrs20;
    public static final int[] styleableAttrs21;
    public static final int[] styleableAttrs22;
    public static final int[] styleableAttrs23;
    public static final int[] styleableAttrs24;
    public static final int[] styleableAttrs25;
    public static final int[] styleableAttrs26;
    public static final int[] styleableAttrs27;

    static {
        // Ten of the arrays, including this one, are empty and hold no values at all.
        styleableAttrs0 = new int[0];
        styleableAttrs00 = new int[0];
        // Every non-empty array lists its values in ascending numeric order.
        styleableAttrs3 = new int[]{2130969057, 2130969060};
        styleableAttrs4 = new int[]{2130969058, 2130969673, 2130969892};
        styleableAttrs5 = new int[]{2130968937, 2130968938};
        styleableAttrs6 = new int[]{2130968937};
        // Some arrays open with small hexadecimal values and follow them with larger decimal ones,
        // still in ascending order.
        styleableAttrs7 = new int[]{0x1010109, 0x1010200, 2130969376};
        styleableAttrs8 = new int[]{0x1010220, 0x101048C, 2130969922, 2130969923, 2130969924, 2130969925};
        styleableAttrs9 = new int[0];
        styleableAttrs10 = new int[]{0x101000E, 2130969015, 2130969891, 2130969929};
        styleableAttrs11 = new int[0];
        styleableAttrs12 = new int[0];
        styleableAttrs13 = new int[0];
        styleableAttrs14 = new int[]{2130968988, 2130970217};
        styleableAttrs15 = new int[]{2130969894, 2130969902};
        // This array and the next differ only in their first value; both end with the same two
        // entries.
        styleableAttrs16 = new int[]{0x10104B6, 0x101057F, 2130969618};
        styleableAttrs17 = new int[]{0x1010034, 0x101057F, 2130969618};
        styleableAttrs18 = new int[]{2130969637, 2130969639, 2130969767, 2130969985, 2130970148};
        styleableAttrs19 = new int[]{2130969673};
        styleableAttrs20 = new int[]{2130968944};
        // Ten values running from 2130969166 to 2130969176, with 2130969171 absent.
        styleableAttrs21 = new int[]{2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176};
        styleableAttrs22 = new int[0];
        styleableAttrs23 = new int[0];
        styleableAttrs24 = new int[0];
        styleableAttrs25 = new int[]{2130970091};
        styleableAttrs26 = new int[0];
        // Its first value also opens styleableAttrs17.
        styleableAttrs27 = new int[]{0x1010034, 2130969274, 2130969275};
    }
}
