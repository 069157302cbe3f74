package app.ui.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import ui.widgets.ContentHost;
import ui.widgets.WidgetContentKt;

/**
 * The content host in compiled form (the composer passed by hand): content between a close and a
 * done button (ui.widgets.ContentHostRow); the restart repeats the call through ui.widgets.ContentHost.
 */
public final class ContentHostBase {
    private ContentHostBase() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void ContentHostLayout(Modifier modifier, Function0 leading, Function0 trailing, float spacing, Function3 content,
            Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-609_224_517);
        WidgetContentKt.ContentHostRow(modifier, leading, trailing, spacing, content, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentHost(modifier, leading, trailing, spacing, content, changed, defaults));
        }
    }
}
