package app.editor.ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content blocks built from two captured values, a compiled mask and a kind. Kind 8 is
 * AppTheme's content: MaterialTheme over its colour scheme (default shapes and typography) around the
 * app's content; kind 3 is Dock's item in its row, kind 6 InspectorBarButton's restart. (Shared:
 * CanvasMenuDivider's 1 belongs to its owner.)
 */
public final class ScreenContentLambda implements Function2<Composer, Integer, Unit> {
    private final Object first;
    private final Object second;
    private final int changed;
    private final int kind;

    public ScreenContentLambda(Object first, Object second, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        switch (this.kind) {
            case 8:
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // MaterialTheme(colorScheme, shapes, typography, content): content's mask from AppTheme's dirty bits.
                    MaterialThemeKt.MaterialTheme((ColorScheme) this.first, null, null, (Function2) this.second, composer, (this.changed << 6) & 7168, 6);
                }
                return Unit.INSTANCE;
            case 1:
                // CanvasMenuDivider's restart: the divider again, with the caller's flags.
                ((CanvasMenuDivider) this.first).renderDivider((CanvasMenuDividerItem) this.second, composer,
                        app.ui.compose.ComposeRuntime.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                // Dock's item content in its row: the item, drawn in its own state and the row's scope
                // (an entry that builds no item draws nothing).
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (this.second != null) {
                    ((DockItem) this.second).render(((DockItem) this.second).getState(), (app.channel.io.ComponentHost) this.first, composer);
                }
                return Unit.INSTANCE;
            case 6:
                // InspectorBarButton's restart: the button again, with the caller's flags.
                ((InspectorBarButton) this.first).renderButton((InspectorButtonItem) this.second, composer,
                        app.ui.compose.ComposeRuntime.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ScreenContentLambda kind " + this.kind + " is not written");
        }
    }
}
