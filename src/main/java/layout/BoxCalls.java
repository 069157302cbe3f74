package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Binding (README, "The Compose binding"): foundation-layout's content-less Box(modifier), reached with the composer passed by hand. */
public final class BoxCalls {
    private BoxCalls() {
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
