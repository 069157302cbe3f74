package compat;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Binding (README, "The Compose binding"): the editor root content's scaffold and
 * its body's BoxWithConstraints, called with the composer passed by hand (z0.d1_2, Y0.c_2.c).
 */
public final class ScaffoldCalls {
    private ScaffoldCalls() {
    }

    public static void scaffold(Modifier modifier, Object topBar, Object snackbarHost, Object content, Composer composer) {
        z0.ScaffoldsKt.ScaffoldCall(modifier, (Function2) topBar, (Function2) snackbarHost, (Function3) content, composer, 0);
    }

    /** Modifier.fillMaxSize() (kotlin.jvm.internal.k_2.m). */
    public static Object fillMaxSize(Object modifier) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxSize((Modifier) modifier, 1f);
    }

    public static void boxWithConstraints(Modifier modifier, Alignment alignment, boolean propagateMinConstraints,
            Object content, Composer composer, int changed, int defaults) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, propagateMinConstraints, (Function3) content,
                composer, changed, defaults);
    }
}
