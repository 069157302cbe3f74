package app.resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Drawable resources that compiled composables load in a group of their own. */
public final class ResourceHelpers {
    private ResourceHelpers() {
    }

    /** The drawable {@code id} as a painter, read in the replaceable group {@code key}. */
    public static Painter loadInGroup(Composer composer, int key, int id, Object sameComposer, boolean isNode) {
        composer.startReplaceableGroup(key);
        Painter painter = PainterResources_androidKt.painterResource(id, composer, 0);
        if (isNode) {
            composer.endReplaceableGroup();
        } else {
            composer.endReplaceableGroup();
        }
        return painter;
    }
}
