package animation;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/**
 * Binding (README, "The Compose binding"): Compose's animateDpAsState / animateFloatAsState in compiled
 * form (the composer passed by hand), as the item list's entries (app.editor.items.ItemContentLambda)
 * call them; null arguments (the defaults mask's bits) take the defaults.
 */
public final class PanelSources {
    private PanelSources() {
    }

    public static State animateDp(float target, AnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        return AnimatedValuesKt.animatedDp(target, spec, label, (Function1) null, composer, 0);
    }

    public static State animateFloat(float target, AnimationSpec spec, Float visibilityThreshold, String label, Composer composer,
            int changed, int defaults) {
        return AnimatedValuesKt.animatedFloat(target, spec, visibilityThreshold, label, (Function1) null, composer, 0);
    }
}
