package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.timeline.TimelineController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes a composer to the timeline layout composable (only Java can): LayoutContent's compiled form. */
public final class LayoutCalls {
    private LayoutCalls() {
    }

    public static void layout(Modifier modifier, TimelineController controller, boolean canGoBack, Function0<Unit> onBack, Function1<Object, Unit> onSelect, Composer composer) {
        LayoutContentKt.TimelineLayout(modifier, controller, canGoBack, onBack, onSelect, composer, 0);
    }
}
