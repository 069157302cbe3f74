package buttons;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The inspector bar's button (InspectorBarButton) under the name that it calls it by: the editor's
 * bar button, ButtonImpl (onClick, modifier, leading and trailing contents, enabled, padding) in
 * compiled form.
 */
public final class ToolbarButton {
    private ToolbarButton() {
    }

    public static void i(Function0 onClick, Modifier modifier, Object leading, Object trailing, boolean enabled,
            PaddingValues contentPadding, Composer composer, int changed, int defaults) {
        ButtonImpl.draw(onClick, modifier, (Function2) leading, (Function2) trailing, enabled, contentPadding, composer, changed, defaults);
    }
}
