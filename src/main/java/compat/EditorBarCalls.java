/*
 * Static Java entry points for the editor-bar composables in EditorBarWrappers. Each method
 * forwards its arguments, the caller's Composer and a trailing 0 to the matching
 * EditorBarWrappersKt function.
 */
package compat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The editor's bars (EditorBarWrappers) in compiled form: S5.l_2.m, qa.C_2.i, app.coroutine2.H_2.g, z0.i2.a, m0.t0_2. */
public final class EditorBarCalls {
    private EditorBarCalls() {
    }

    /**
     * onAction is called with OnUndo.INSTANCE or OnRedo.INSTANCE.
     */
    public static void actionsBar(Modifier modifier, Function1 onAction, Composer composer) {
        EditorBarWrappersKt.EditorActionsBarCall(modifier, onAction, composer, 0);
    }

    /**
     * onItem is cast to (Int) -> Unit and receives the tapped page's index.
     */
    public static void itemsList(Modifier modifier, List items, Function1 onItem, Composer composer) {
        EditorBarWrappersKt.EditorItemsListCall(modifier, items, onItem, composer, 0);
    }

    public static void itemsBar(Modifier modifier, List items, Function1 onItem, Composer composer) {
        EditorBarWrappersKt.EditorItemsBarCall(modifier, items, onItem, composer, 0);
    }

    /**
     * color is a packed Color as a Long, and content must be a (Composer, Int) slot, because
     * EditorSurfaceCall casts it that way.
     */
    public static void surface(Modifier modifier, long color, Function2 content, Composer composer) {
        EditorBarWrappersKt.EditorSurfaceCall(modifier, color, content, composer, 0);
    }

    public static void overlayContent(app.editor.overlay.OverlayActions actions, Composer composer) {
        EditorBarWrappersKt.EditorOverlayContentCall(actions, composer, 0);
    }
}
