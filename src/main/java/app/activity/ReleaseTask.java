package app.activity;

import app.ui.compose.Composition;
import app.ui.compose.DisposableEffectResult;
import app.ui.compose.State;

import app.editor.EnableHistory;

import navigation.NavItemState;
import navigation.NavSelection;

import handles.Handle;
import handles.HandleImpl;

import resources.RefCountedResource;
import resources.ResourceHolder;

import androidx.lifecycle.d0_2;

import callbacks.ValueCallback;

import component.Cancellable;

import subcompose.NodeState;
import subcompose.SubcomposeController;
import subcompose.SubcomposeState;

import layout.LayoutNode;

import app.adapters.DisposeAction;
import app.adapters.WrappedComposition;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import holders.ObserverHolder;
import holders.RefCounter;

import observers.Registration;

import nodes.NodeHandle;

import result.ResultLauncher;

import windows.DialogLayout;
import windows.DialogWrapper;
import windows.PopupLayout;

/**
 * Each kind releases a different target; any kind above 14 or below 0 falls to the default and
 * needs a RefCountedResource.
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
                    ResultLauncher launcher = ((LauncherHolder) target).launcher;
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
                // The copy-on-write iterator walks a snapshot, so a cancel that edits the list
                // does not disturb the loop.
                for (Cancellable cancellable : (CopyOnWriteArrayList<Cancellable>) ((LazyBackCallback) target).cancellables) {
                    cancellable.cancel();
                }
                return;
            case 2:
                ((ObserverHolder) target).observer = null;
                return;
            case 3:
                {
                    RefCounter counter = (RefCounter) target;
                    // The count is read once, so exactly that many releases run; with a count of 0
                    // nothing happens.
                    int count = counter.count();
                    for (; i < count; i++) {
                        counter.release();
                    }
                    return;
                }
            case 4:
                {
                    Registration registration = (Registration) target;
                    // Inactive registrations are left alone.
                    if (registration.isActive()) {
                        com.bumptech.glide.d_2.T(registration);
                    }
                    return;
                }
            case 5:
                ((NodeHandle) target).detach();
                return;
            case 6:
                ((HandleImpl) (Handle) target).dispose();
                return;
            case 7:
                ((Composition) target).dispose();
                return;
            case 8:
                {
                    SubcomposeController controller = ((SubcomposeState) ((State) target).getValue()).getController();
                    LayoutNode root = controller.root;
                    // Remeasure requests are ignored while compositions are disposed and children
                    // removed, and allowed again before the bookkeeping is cleared.
                    root.ignoreRemeasureRequests = true;
                    LinkedHashMap nodeStates = controller.nodeStates;
                    for (NodeState nodeState : (Collection<NodeState>) nodeStates.values()) {
                        Composition composition = nodeState.composition;
                        if (composition != null) {
                            composition.dispose();
                        }
                    }
                    root.removeAllChildren();
                    root.ignoreRemeasureRequests = false;
                    nodeStates.clear();
                    // All slot and precompose bookkeeping is reset before checkConsistency, which
                    // then runs on empty state.
                    controller.slotNodes.clear();
                    controller.reusableCount = 0;
                    controller.precomposedCount = 0;
                    controller.precomposedNodes.clear();
                    controller.checkConsistency();
                    return;
                }
            case 9:
                {
                    ((DisposeAction) target).onDispose.invoke();
                    return;
                }
            case 10:
                {
                    DialogWrapper dialog = (DialogWrapper) target;
                    // The dialog is dismissed before its composition is disposed; the field is
                    // cleared even when it was already null.
                    dialog.dismiss();
                    DialogLayout dialogLayout = dialog.dialogLayout;
                    WrappedComposition composition = dialogLayout.composition;
                    if (composition != null) {
                        composition.dispose();
                    }
                    dialogLayout.composition = null;
                    dialogLayout.requestLayout();
                    return;
                }
            case 11:
                {
                    PopupLayout popup = (PopupLayout) target;
                    WrappedComposition composition = popup.composition;
                    if (composition != null) {
                        composition.dispose();
                    }
                    popup.composition = null;
                    popup.requestLayout();
                    d0_2.w0(popup, null);
                    // Removes the popup from the window synchronously, after its composition is
                    // gone.
                    popup.windowManager.removeViewImmediate(popup);
                    return;
                }
            case 12:
                {
                    ((ValueCallback) target).invoke(new EnableHistory(true));
                    return;
                }
            case 13:
                {
                    NavSelection selection = (NavSelection) target;
                    // Resets start time, value, elapsed time and the active flag in this order,
                    // taking the value from initialValue.
                    selection.startTime.setValue(Long.MIN_VALUE);
                    Object value = selection.initialValue.getValue();
                    NavItemState itemState = selection.itemState;
                    itemState.value.setValue(value);
                    Long zero = 0L;
                    selection.elapsedTime.setValue(zero);
                    itemState.active.setValue(Boolean.FALSE);
                    return;
                }
            case 14:
                ((ResourceHolder) target).resource = null;
                return;
            default:
                {
                    RefCountedResource resource = (RefCountedResource) target;
                    int count = resource.count();
                    for (; i < count; i++) {
                        resource.release();
                    }
                    return;
                }
        }
    }
}
