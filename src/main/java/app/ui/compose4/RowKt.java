/*
 * Forwards Row's measure policy to foundation-layout's rowMeasurePolicy, so callers in this
 * package need only the arrangement, alignment and composer.
 */
package app.ui.compose4;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Binding (README, "The Compose binding"): Row's measure policy (foundation-layout's rowMeasurePolicy). */
public final class RowKt {
    private RowKt() {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        // The trailing 0 is the changed-flags argument, passed with no bits set.
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }
}
