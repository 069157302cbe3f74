/*
 * Holds four composable lambdas that are created once when the class is initialized, each wrapping
 * content taken from a companion getter, and offers draw as a thin pass-through to Compose's
 * Canvas.
 */
package app.ui;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public abstract class EffectKeys {
    /**
     * The companion getters run only once, during static initialization, and each lambda keeps the
     * content its getter returned at that time.
     */
    public static final ComposableLambda keyA = ComposableLambdaKt.composableLambdaInstance(1835397011, false, AnimatedTextButton.Companion.getTEXT_BUTTON_C());
    public static final ComposableLambda keyB = ComposableLambdaKt.composableLambdaInstance(-2033015787, false, AnimatedTextButton.Companion.getTEXT_BUTTON_D());
    public static final ComposableLambda keyC = ComposableLambdaKt.composableLambdaInstance(683275226, false, ContentComposable.Companion.getLABEL_4());
    public static final ComposableLambda keyD = ComposableLambdaKt.composableLambdaInstance(-1250931173, false, ContentComposable.Companion.getLABEL_5());

    /** Compose's Canvas: onDraw draws in the modifier's bounds. */
    public static void draw(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        // The changed bitmask is forwarded unaltered, so Canvas receives the caller's
        // recomposition flags.
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
