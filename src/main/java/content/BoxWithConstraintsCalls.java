/*
 * A static entry point that passes every argument straight through, in the same order, to
 * BoxWithConstraintsKt.BoxWithConstraints; it keeps no state.
 */
package content;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Binding (README, "The Compose binding"): foundation-layout's BoxWithConstraints, reached with the composer passed by hand (content.CommonContent). */
public final class BoxWithConstraintsCalls {
    /**
     * Private so that the holder of the static method is never instantiated.
     */
    private BoxWithConstraintsCalls() {
    }

    /**
     * Function3 is taken raw here, so the untyped content lambda passes without casts.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void render(Modifier modifier, Alignment alignment, boolean propagateMinConstraints, Function3 content,
            Composer composer, int changed, int defaults) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, propagateMinConstraints, content, composer, changed, defaults);
    }
}
