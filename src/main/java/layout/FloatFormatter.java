package layout;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Binding (README, "The Compose binding"): a compiled layout's last node update and its skippable updater (app.ui.update.NodeUpdates), as the inspector bar's items call it. */
public final class FloatFormatter {
    private FloatFormatter() {
    }

    public static <N, V> Object g(Composer composer, V value, Function2<N, V, Unit> setter, Composer updaterComposer) {
        return app.ui.update.NodeUpdates.update(composer, value, setter, updaterComposer);
    }
}
