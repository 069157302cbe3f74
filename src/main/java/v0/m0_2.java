package v0;

import androidx.compose.runtime.Composer;
import compat.ComposeCalls;

/** Binding (README, "The Compose binding"): Compose UI top-level functions under v0.m0_2: x0 is stringResource. */
public final class m0_2 {
    private m0_2() {
    }

    public static String x0(int id, Composer composer) {
        return ComposeCalls.stringResource(id, composer);
    }
}
