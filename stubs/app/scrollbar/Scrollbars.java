// Stand-in for the Compose scrollbar library's thumb composable in compiled form (the library is not served): the composer is passed by hand.
package app.scrollbar;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Scrollbars {
    private Scrollbars() {
    }

    public static void OrientationPanel(Orientation orientation, float offset, float length, boolean inAction,
            ScrollbarStyle style, Modifier modifier, Composer composer, int changed, int defaults) {
        ScrollbarKt.ScrollbarThumb(orientation, offset, length, inAction, style, modifier, composer, changed);
    }
}
