/*
 * Adds to ColorSource a public int color that getColor() returns instead of the base value.
 * Callers can change the color in place by assigning colorValue. Both copies hold the same color
 * after construction and after unparcelling.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import androidx.annotation.ColorInt;

import app.sticker.config.ColorSource;
import panels.ConfigCreator;

public final class ColorOption extends ColorSource {
    @ColorInt
    public int colorValue;

    public ColorOption(@ColorInt int color) {
        super(color);
        colorValue = color;
    }

    @Override
    @ColorInt
    public final int getColor() {
        // Returns the field, not the base value, so a later write to colorValue shows here.
        return colorValue;
    }

    public static final Creator<ColorOption> CREATOR = new ConfigCreator(19);

    @Override
    final public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base ColorSource state has to match as well as colorValue.
        if (!super.equals(o)) return false;

        ColorOption option = (ColorOption) o;

        return colorValue == option.colorValue;
    }

    public ColorOption(Parcel in) {
        super(in);
        // Calls super.getColor() because the overridden getColor() would still return the default
        // 0 at this point.
        colorValue = super.getColor();
    }
}
