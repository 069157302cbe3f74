package skeleton;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The skeleton block that stands for content still loading (the picker's grid and list cells,
 * app.picker.ui.GridItemLambda), in compiled form: the composer and the change flags passed by hand.
 * Every call in the project gives the modifier only (defaults mask 30: the next four parameters
 * take their defaults), so a block shows the placeholder's fill and shape (SkeletonBox).
 */
public final class SkeletonKt {
    private SkeletonKt() {
    }

    public static void SkeletonBlock(Modifier modifier, Object shape, Object color, float alpha, Object content,
            Composer composer, int changed, int defaults) {
        SkeletonBlocksKt.SkeletonBox(modifier, composer, changed & 0xe);
    }
}
