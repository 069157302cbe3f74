package surface;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Binding (README, "The Compose binding"): foundation's Spacer with the composer passed by hand. */
public final class SurfaceHelper {
    private SurfaceHelper() {
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
