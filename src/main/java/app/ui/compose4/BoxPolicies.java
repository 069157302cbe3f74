package app.ui.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Binding (README, "The Compose binding"): Box's measure policy (layout.Boxes), as the inspector bar's items call it. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return layout.Boxes.measurePolicy(alignment, propagateMinConstraints, composer);
    }
}
