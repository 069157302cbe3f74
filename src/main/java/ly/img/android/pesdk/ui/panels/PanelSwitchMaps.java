/*
 * Builds two static int tables from enum index positions to switch case numbers. The sizes come
 * from EnumValues.values with 5 and 4. Only the four-entry table is stored in
 * $EnumSwitchMapping$0.
 */
package ly.img.android.pesdk.ui.panels;

import enums.EnumValues;

public abstract class PanelSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Mapping for the five-value enum; it is built but not kept
        int[] firstMapping = new int[EnumValues.values(5).length];
        // Each assignment has its own try, so a NoSuchFieldError skips that entry alone and leaves
        // it 0.
        try {
            firstMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            firstMapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            firstMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            firstMapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            firstMapping[0] = 5;
        } catch (NoSuchFieldError e) {}
        // Mapping for the four-value enum
        int[] mapping = new int[EnumValues.values(4).length];
        // Index 2 maps to 1, index 1 to 2, index 0 to 3 and index 3 to 4, so a lookup at index 0
        // yields case 3.
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
