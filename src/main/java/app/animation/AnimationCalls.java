/*
 * Lets Java code animate a colour: the packed target and the spec go straight to the composable
 * AnimateColorCall, which returns the animated colour as state.
 */
package app.animation;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;

/** The Java forwarder of app.animation.AudioBuffer to its composable (AnimationWrappers.kt). */
public final class AnimationCalls {
    private AnimationCalls() {
    }

    public static State<Color> animateColor(long target, AnimationSpec<Color> spec, Composer composer) {
        return AnimationWrappersKt.AnimateColorCall(target, spec, composer, 0);
    }
}
