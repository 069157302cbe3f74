package toolkit;

import androidx.compose.runtime.Composer;

import app.resources.StringResources;

/** Binding (README, "The Compose binding"): Compose UI's stringResource as the card lambda calls it. */
public final class Toolkit {
    private Toolkit() {
    }

    public static String string(int id, Composer composer) {
        return StringResources.string(id, composer);
    }
}
