package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The sized block of app/ui4's ButtonContent (kind 1) in compiled form: a surface of the modifier
 * with its content centred. The defaults mask's bits 1-3 leave the shape, the colour and the
 * elevation at their defaults (a plain rectangle, no colour, no elevation).
 */
public final class BlockKindRegistry {
    private BlockKindRegistry() {
    }

    public static void render(Modifier modifier, Shape shape, Long color, float elevation,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        BlockWrappersKt.BlockCall(modifier, (defaults & 2) != 0 ? null : shape, (defaults & 4) != 0 ? null : color,
                (defaults & 8) != 0 ? 0f : elevation, content, composer, 0);
    }

    /** A progress indicator, for content lambdas that Kotlin's compiled-form files hold. */
    public static void progress(Composer composer) {
        BlockWrappersKt.ProgressCall(composer, 0);
    }
}
