/*
 * Static edge-effect defaults: an edge size of 30 and a default modifier whose value depends on
 * the platform level.
 */
package app.effects;

import android.os.Build;

import app.modifier.LayoutModifierDefaults;
import app.modifier.Modifier2;

public abstract class EdgeEffectDefaults {
    public static final float edgeSize;
    public static final Modifier2 defaultModifier;

    static {
        edgeSize = 30;
        // On API 31 and above the modifier comes from two nested a_2.h calls on the empty
        // modifier, taking ColorFilterTint's outer and then inner layout block; earlier levels
        // keep the empty modifier.
        if (Build.VERSION.SDK_INT >= 31) {
            defaultModifier = androidx.compose.ui.layout.a_2.h(androidx.compose.ui.layout.a_2.h(LayoutModifierDefaults.EMPTY, ColorFilterTint.outerLayoutBlock), ColorFilterTint.innerLayoutBlock);
        } else {
            defaultModifier = LayoutModifierDefaults.EMPTY;
        }
    }
}
