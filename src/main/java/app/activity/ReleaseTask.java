package app.activity;

import android.app.Dialog;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry;
import androidx.compose.ui.window.DialogAccess;
import androidx.compose.ui.window.PopupLayout;

import app.editor.EnableHistory;

import androidx.compose.ui.layout.PinnableContainer;

import compat.ComposeInternals;

import resources.ResourceHolder;

import app.adapters.DisposeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import holders.ObserverHolder;

import androidx.compose.foundation.text.LegacyTextFieldState;

import nodes.NodeHandle;


/**
 * Each kind releases a different target; any kind above 14 or below 0 falls to the default and
 * needs a pinned lazy layout item.
 */
public final class ReleaseTask implements DisposableEffectResult {
    // Selects which of the bundled release actions this instance performs.
    public final int kind;
    public final Object target;

    public ReleaseTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        int i = 0;
        Unit unit = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ActivityResultLauncher launcher = ((ActivityResultLauncherHolder) target).getLauncher();
                    if (launcher != null) {
                        launcher.unregister();
                        unit = Unit.INSTANCE;
                    }
                    // unit stays null only when no launcher was set, which is reported as an error
                    // rather than ignored.
                    if (unit == null) {
                        throw new IllegalStateException("Launcher has not been initialized".toString());
                    }
                    return;
                }
            case 1:
                // remove() cancels each of the callback's cancellables (a private list of
                // OnBackPressedCallback) over a snapshot of it.
                ((LazyBackCallback) target).remove();
                return;
            case 2:
                ((ObserverHolder) target).observer = null;
                return;
            case 3:
                {
                    PinnableContainer.PinnedHandle counter = (PinnableContainer.PinnedHandle) target;
                    // The count is read once, so exactly that many releases run; with a count of 0
                    // nothing happens.
                    int count = ComposeInternals.pinsCount(counter);
                    for (; i < count; i++) {
                        counter.release();
                    }
                    return;
                }
            case 4:
                {
                    LegacyTextFieldState registration = (LegacyTextFieldState) target;
                    // A text field without focus has no input session to end.
                    if (registration.getHasFocus()) {
                        com.bumptech.glide.d_2.T(registration);
                    }
                    return;
                }
            case 5:
                ((NodeHandle) target).detach();
                return;
            case 6:
                ((DisposableSaveableStateRegistry) (SaveableStateRegistry) target).dispose();
                return;
            case 7:
                ((Composition) target).dispose();
                return;
            case 8:
                {
                    // Disposes each node's composition and removes the root's children while
                    // remeasure requests are ignored, then clears the slot and precompose
                    // bookkeeping and checks its consistency (LayoutNodeSubcompositionsState's
                    // disposeCurrentNodes, private in the served ui).
                    ComposeInternals.disposeCurrentNodes(((State) target).getValue());
                    return;
                }
            case 9:
                {
                    ((DisposeAction) target).onDispose.invoke();
                    return;
                }
            case 10:
                {
                    Dialog dialog = (Dialog) target;
                    // The dialog is dismissed before its composition is disposed (its layout's
                    // composition disposed and cleared, and a layout requested).
                    dialog.dismiss();
                    DialogAccess.disposeComposition(dialog);
                    return;
                }
            case 11:
                {
                    PopupLayout popup = (PopupLayout) target;
                    popup.disposeComposition();
                    // Clears the popup's lifecycle owner and removes it from the window
                    // synchronously, after its composition is gone.
                    popup.dismiss();
                    return;
                }
            case 12:
                {
                    ((Function1) target).invoke(new EnableHistory(true));
                    return;
                }
            case 13:
                {
                    // Ends the transition: resets its start time, sets its current state to the
                    // target state, its play time to 0 and its running flag to false.
                    ((Transition) target).onTransitionEnd$animation_core_release();
                    return;
                }
            case 14:
                ((ResourceHolder) target).resource = null;
                return;
            default:
                {
                    PinnableContainer.PinnedHandle resource = (PinnableContainer.PinnedHandle) target;
                    int count = ComposeInternals.pinsCount(resource);
                    for (; i < count; i++) {
                        resource.release();
                    }
                    return;
                }
        }
    }
}
