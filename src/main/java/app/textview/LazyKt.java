package app.textview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.Map;
import ui.widgets.MapContent;
import ui.widgets.WidgetContentKt;

/**
 * Inline text in compiled form (the composer passed by hand): a label followed by its inline
 * contents (ui.widgets.InlineLabel); the restart repeats the call through ui.widgets.MapContent.
 */
public final class LazyKt {
    private LazyKt() {
    }

    @SuppressWarnings("rawtypes")
    public static void InlineText(Modifier modifier, String label, Map values, TextStyle style, long color, FontWeight fontWeight,
            Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(1_752_940_238);
        WidgetContentKt.InlineLabel(modifier, label, values, style, color, fontWeight, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MapContent(modifier, label, values, style, color, fontWeight, changed, defaults));
        }
    }
}
