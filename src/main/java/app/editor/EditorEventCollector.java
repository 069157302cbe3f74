package app.editor;

import activity.ContextHolder;
import app.handler.ActionHandler;
import app.swipe.MessageBus;
import kotlin.Unit;
import ui.sheet.SheetState;
import ui.sheet.ValueHolder;

/**
 * Routes each UiState2 emission. An exit error goes to onError, while sheet changes, scrim hiding
 * and error messages start jobs in scope. Other states are ignored.
 */
public final class EditorEventCollector implements ld.h_2 {
    public final ActionHandler onError;
    public final app.coroutine2.G_2 scope;
    public final B0.k0_2 sheetVisibleState;
    public final B0.k0_2 wasVisibleState;
    public final ValueHolder sheetHolder;
    public final ValueHolder delayedHolder;
    public final MessageBus messageBus;
    public final ContextHolder contextHolder;

    public EditorEventCollector(ActionHandler onError, app.coroutine2.G_2 scope, B0.k0_2 sheetVisibleState, B0.k0_2 wasVisibleState, ValueHolder sheetHolder, ValueHolder delayedHolder, MessageBus messageBus, ContextHolder contextHolder) {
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
    public Object f(Object value, Pc.f_2 continuation) {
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
        
        return Unit.INSTANCE;
    }

    private void handleSheetChange(ChangeSheetStateAction action) {
        // Hiding a visible sheet remembers that it was visible
        if (action.state == SheetState.Hidden && ((Boolean) sheetVisibleState.getValue()).booleanValue()) {
            sheetVisibleState.setValue(Boolean.FALSE);
            wasVisibleState.setValue(Boolean.TRUE);
        }
        
        // The animation is started for every sheet change, hidden or not, and only after the
        // visibility flags are updated.
        app.util3.N_2.I(scope, null, 0, new SheetAnimateTo(action, sheetHolder, null), 3);
    }
}
