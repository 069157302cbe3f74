/*
 * Builds a static table from each Paint.Align ordinal to a switch case number: LEFT 1, CENTER 2,
 * RIGHT 3. Entries that are never assigned stay 0.
 */
package ly.img.android.pesdk.ui.panels;

import android.graphics.Paint;

public abstract class PaintAlignSwitchMap {
    public static final int[] $SwitchMap$android$graphics$Paint$Align;

    static {
        int[] mapping = new int[Paint.Align.values().length];
        // Each entry has its own try, so a constant missing at runtime throws NoSuchFieldError and
        // skips only that entry.
        try {
            mapping[Paint.Align.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Paint.Align.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Paint.Align.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Align = mapping;
    }
}
