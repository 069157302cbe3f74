/*
 * Lets code outside androidx.compose.ui.window create and drive Compose UI's package-private
 * DialogWrapper. create builds one and returns it as a plain Dialog, and the other methods cast
 * that Dialog back to call its members. Each call forwards directly and nothing is stored here; a
 * Dialog not made by create throws ClassCastException.
 */
package androidx.compose.ui.window;

import android.app.Dialog;
import android.view.View;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): Compose UI's dialog window (DialogWrapper) is
 * package-private; dialog.DialogWrapper reaches its constructor and members through here.
 */
public final class DialogAccess {
    private DialogAccess() {
    }

    public static Dialog create(Function0 onDismissRequest, DialogProperties properties, View view,
            LayoutDirection layoutDirection, Density density, UUID dialogId) {
        return new DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId);
    }

    /**
     * Expects the Dialog returned by create.
     */
    public static void setContent(Dialog dialog, CompositionContext parent, Function2 content) {
        ((DialogWrapper) dialog).setContent(parent, content);
    }

    public static void updateParameters(Dialog dialog, Function0 onDismissRequest, DialogProperties properties,
            LayoutDirection layoutDirection) {
        ((DialogWrapper) dialog).updateParameters(onDismissRequest, properties, layoutDirection);
    }

    public static void disposeComposition(Dialog dialog) {
        ((DialogWrapper) dialog).disposeComposition();
    }
}
