package composeutil;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Binding (README, "The Compose binding"): a remembered, tracked composable lambda (Compose's
 * composableLambda(composer, key, true, block)) under the asset library's name; and the asset grid's
 * placeholder under its name here.
 */
public final class ComposeUtil {
    private ComposeUtil() {
    }

    public static ComposableLambda composableLambda(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /** The asset grid's loading/empty placeholder (app.compose.util.AppHelpers.AssetGridPlaceholder, one composable under two names). */
    public static void loadingGrid(assetgrid.GridState state, app.assets.model.AssetType assetType, boolean showGrid, Composer composer,
            int changed, int defaults) {
        app.compose.util.AppHelpers.AssetGridPlaceholder(state, assetType, showGrid, composer, changed, defaults);
    }
}
