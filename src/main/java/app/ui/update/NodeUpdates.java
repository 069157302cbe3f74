package app.ui.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): a compiled layout's last node update and its skippable
 * updater (bc.F_2.g).
 */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static <N, V> Object update(Composer composer, V value, Function2<N, V, Unit> setter, Composer updaterComposer) {
        return bc.F_2.g(composer, value, setter, updaterComposer);
    }

    /**
     * update under the name that app/ui4's compiled cards call, typed as the updater that a
     * materialized modifier takes.
     */
    @SuppressWarnings("unchecked")
    public static <N, V> SkippableUpdater<N> skippable(Composer composer, V value, Function2<N, V, Unit> setter, Composer updaterComposer) {
        return (SkippableUpdater<N>) bc.F_2.g(composer, value, setter, updaterComposer);
    }
}
