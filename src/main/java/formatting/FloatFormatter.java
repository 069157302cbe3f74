package formatting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** format.FloatFormatter under the name that Java callers call it by. */
public final class FloatFormatter {
    private FloatFormatter() {
    }

    public static String concat(String first, Object second) {
        return format.FloatFormatter.concat(first, second);
    }

    /**
     * A compiled layout's last node update (its view configuration) and the node's skippable updater,
     * as the item list's entries (app.editor.items.ItemContentLambda) call it: app.ui.update.NodeUpdates.
     */
    public static <N, V> SkippableUpdater<N> applyUpdate(Composer composer, V value, Function2<N, V, Unit> setter, Composer updaterComposer) {
        return app.ui.update.NodeUpdates.skippable(composer, value, setter, updaterComposer);
    }
}
