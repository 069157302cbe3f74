package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import compat.EditPanelWrappersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Binding (README, "The Compose binding"): the edit panel's makers (app.editor.EditPanelContent) as
 * it calls them in compiled form: editorToolbar is the panel's toolbar, floatingButton its floating
 * back button (compat.EditPanelWrappers; only Java can pass the composer to them).
 */
public final class LazyKt {
    private LazyKt() {
    }

    @SuppressWarnings("rawtypes")
    public static void editorToolbar(String title, String subtitle, app.render.ColorMode colorMode, Object timeline,
            boolean isExpanded, boolean isUiVisible, Function0 pageIndex, Function0 onExpand, Function0 onCollapse,
            Function1 onEvent, Function0 onReset, Function0 onNext, Object onClose, Composer composer, int changed,
            int changed1) {
        EditPanelWrappersKt.EditorToolbarCall(title, subtitle, colorMode, timeline, isExpanded, isUiVisible, pageIndex,
                onExpand, onCollapse, onEvent, onReset, onNext, (Function0) onClose, composer, 0, 0);
    }

    @SuppressWarnings("rawtypes")
    public static void floatingButton(Modifier modifier, Function0 onClick, Composer composer, int changed) {
        EditPanelWrappersKt.FloatingButtonCall(modifier, onClick, composer, 0);
    }
}
