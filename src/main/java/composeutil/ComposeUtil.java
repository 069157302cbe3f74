package composeutil;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Binding (README, "The Compose binding"): a remembered, tracked composable lambda (Compose's
 * composableLambda(composer, key, true, block)) under the asset library's name.
 */
public final class ComposeUtil {
    private ComposeUtil() {
    }

    public static ComposableLambda composableLambda(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
