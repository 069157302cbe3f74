/*
 * Reads a color given as a list of 3 (RGB) or 4 (RGBA) numbers in 0.0–1.0 and stores it as a
 * packed ARGB int in value. parseRaw converts each part with toComponent. Input that is not a
 * list, or a list of the wrong size, is logged under ConfigLoader and leaves value as it was. A
 * single unreadable part becomes 255.
 */
package ly.img.android.sdk.config;

import android.util.Log;

import java.util.ArrayList;

public final class Color
{
    /**
     * Stays 0, which is transparent black, until parseRaw or setValue stores a color.
     */
    public int value;

    /**
     * Converts a color part in the range 0.0 - 1.0 to 0 - 255, or returns 255 if it can't be read.
     */
    public static final int toComponent(Object r, Object component)
    {
        Double d = null;

        // Only Double, Float and Integer are read; any other type, such as Long or String, falls
        // through to 255. An Integer passes the range check only as 0 or 1.
        if (component instanceof Double) {
            d = (Double) component;
        } else if (component instanceof Float) {
            d = ((Number) component).doubleValue();
        } else if (component instanceof Integer) {
            d = ((Number) component).doubleValue();
        }

        if (d != null) {
            double dValue = d.doubleValue();
            // NaN fails both comparisons, so it also ends in the 255 fallback.
            if (dValue >= 0.0 && dValue <= 1.0) {
                // The cast truncates toward zero: 0.5 gives 127.5 and then 127, while 1.0 gives
                // 255.
                return (int) (d * 255.0F);
            }
        }

        // r is the whole raw value and is used only in this message.
        Log.e("ConfigLoader", "can't read color, value parts must be in range 0.0 - 1.0 " + r);
        return 255;
    }

    public final void parseRaw(Object r)
    {
        ArrayList arrayList = r instanceof ArrayList ? (ArrayList) r : null;
        if (arrayList == null) return;

        try {
            // Alpha comes last in the input but first for argb. For example, [1.0, 0.5, 0, 1]
            // gives argb(255, 255, 127, 0).
            if (arrayList.size() == 4) {
                value = android.graphics.Color.argb(
                        toComponent(r, arrayList.get(3)),
                        toComponent(r, arrayList.get(0)),
                        toComponent(r, arrayList.get(1)),
                        toComponent(r, arrayList.get(2))
                );
            } else if (arrayList.size() == 3) {
                // Three parts mean a fully opaque color.
                value = android.graphics.Color.argb(
                        255,
                        toComponent(r, arrayList.get(0)),
                        toComponent(r, arrayList.get(1)),
                        toComponent(r, arrayList.get(2))
                );
            } else {
                Log.e("ConfigLoader", "Color array must have 3 value for RGB or 4 values for RGBA, but the value is " + r);
            }
        } catch (Exception unused) {
            // Any exception during conversion is logged here and leaves value unchanged.
            Log.e("ConfigLoader", "can't parse color value " + r);
        }
    }

    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }
}
