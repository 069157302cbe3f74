/*
 * Turns each UI state emitted by a flow into a side effect on the Compose screen. emit casts every
 * value to UiState2 and takes exactly one branch. An ExitState hands its error to onError, and a
 * ChangeSheetStateAction goes to handleSheetChange. The HideScrimSheetAction singleton and an
 * ErrorState each build a new effect object and pass it, with scope, to app.util3.N_2.I. Any other
 * state produces no effect. The sheet flags sheetVisibleState and wasVisibleState are written only
 * from handleSheetChange.
 */
package app.editor;

import androidx.activity.ComponentActivity;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import ui.sheet.SheetValue;
import ui.sheet.ValueHolder;

public final class EditorEventCollector implements FlowCollector {
    public final Function1 onError;
    public final CoroutineScope scope;
    public final MutableState sheetVisibleState;
    public final MutableState wasVisibleState;
    public final ValueHolder sheetHolder;
    public final ValueHolder delayedHolder;
    public final SnackbarHostState messageBus;
    public final ComponentActivity contextHolder;

    public EditorEventCollector(Function1 onError, CoroutineScope scope, MutableState sheetVisibleState, MutableState wasVisibleState, ValueHolder sheetHolder, ValueHolder delayedHolder, SnackbarHostState messageBus, ComponentActivity contextHolder) {
        this.onError = onError;
        this.scope = scope;
        this.sheetVisibleState = sheetVisibleState;
        this.wasVisibleState = wasVisibleState;
        this.sheetHolder = sheetHolder;
        this.delayedHolder = delayedHolder;
        this.messageBus = messageBus;
        this.contextHolder = contextHolder;
    }

    @Override 
    public Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything that is not a UiState2.
        UiState2 state = (UiState2) value;
        
        if (state instanceof ExitState) {
            Throwable throwable = ((ExitState) state).error;
            onError.invoke(throwable);
        } else if (state instanceof ChangeSheetStateAction) {
            handleSheetChange((ChangeSheetStateAction) state);
        } else if (app.util3.N_2.f(state, HideScrimSheetAction.INSTANCE)) {
            app.util3.N_2.I(scope, null, 0, new SheetDelayedAction(delayedHolder, null), 3);
        } else if (state instanceof ErrorState) {
            app.util3.N_2.I(scope, null, 0, new ShowMessageEffect(messageBus, contextHolder, state, null), 3);
        }
        
        // Unit is returned whichever branch ran, including when no branch matched.
        return Unit.INSTANCE;
    }

    /**
     * Clears the visibility flag before the animation object is built, so the flags already show
     * the hidden state when SheetAnimateTo receives the action.
     */
    private void handleSheetChange(ChangeSheetStateAction action) {
        // Hiding a visible sheet remembers that it was visible
        if (action.state == SheetValue.Hidden && ((Boolean) sheetVisibleState.getValue()).booleanValue()) {
            sheetVisibleState.setValue(Boolean.FALSE);
            wasVisibleState.setValue(Boolean.TRUE);
        }
        
        // Runs for every target state. The flags above change only when a visible sheet is hidden,
        // so hiding a sheet that is already hidden leaves wasVisibleState as it was.
        app.util3.N_2.I(scope, null, 0, new SheetAnimateTo(action, sheetHolder, null), 3);
    }
}
