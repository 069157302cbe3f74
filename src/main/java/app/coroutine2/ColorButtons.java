package app.coroutine2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.fill.ColorSource;
import kotlin.jvm.functions.Function0;
import settings.StrokeColor;
import ui.widgets.ContentRenderer;
import ui.widgets.WidgetContentKt;

/**
 * The colour buttons in compiled form (the composer passed by hand): a colour of a source or a
 * boxed colour as a round button (ui.widgets.ColorSwatchButton); the restart repeats the call
 * through ui.widgets.ContentRenderer.
 */
public final class ColorButtons {
    private ColorButtons() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void ColorButton(ColorSource source, Modifier modifier, boolean enabled, boolean selected, Function0 onClick,
            float elevation, float size, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1_503_811_270);
        WidgetContentKt.ColorSwatchButton(source.getColor(), modifier, enabled, selected, onClick, elevation, size, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRenderer(source, modifier, enabled, selected, onClick, elevation, size, changed, defaults));
        }
    }

    /** The toggle form (AppHelpers.ToggleButton): a boxed colour, selected or not. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void ToggleButton(Modifier modifier, StrokeColor color, boolean enabled, boolean selected, Function0 onClick,
            float elevation, float size, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(1_160_388_513);
        WidgetContentKt.ColorSwatchButton(color.value, modifier, enabled, selected, onClick, elevation, size, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRenderer(modifier, color, enabled, selected, onClick, elevation, size, changed, defaults));
        }
    }
}
