package app.ui.placement;

import androidx.compose.runtime.Composer;

/**
 * Binding (README, "The Compose binding"): a compiled layout's materialize step (W.N_2.p: the
 * modifier materializer with the skippable updater, then the content group).
 */
public final class PlacementSpec {
    private PlacementSpec() {
    }

    public static void invokeContent(int changed, Object materializer, Object updater, Composer composer, int contentKey) {
        W.N_2.p(changed, materializer, updater, composer, contentKey);
    }
}
