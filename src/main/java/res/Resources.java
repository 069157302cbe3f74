package res;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Binding (README, "The Compose binding"): Compose's stringResource with the composer passed by hand. */
public final class Resources {
    private Resources() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
