/*
 * Suspend lambda invoked with a CoroutineScope. invoke stores that scope in a fresh copy via
 * create and runs invokeSuspend. invokeSuspend reads the SheetMetrics from sheetHolder once,
 * builds an ObserveAnchorState and a SheetDragCollector, and passes each with that scope to
 * app.util3.N_2.I. Both objects get the same metrics and viewModel. It then returns Unit.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ui.sheet.SheetMetrics;
import ui.sheet.ValueHolder;

public final class OnLaunchCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public Object scope;
    public final ValueHolder sheetHolder;
    public final State visibleState;
    public final EditorController viewModel;
    public final float threshold;
    public final MutableState offsetState;
    public final MutableState visibilityState;

    public OnLaunchCollector(ValueHolder sheetHolder, State visibleState, EditorController viewModel, float threshold, MutableState offsetState, MutableState visibilityState, Continuation continuation) {
        super(2, continuation);
        this.sheetHolder = sheetHolder;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
        this.threshold = threshold;
        this.offsetState = offsetState;
        this.visibilityState = visibilityState;
    }

    @Override
    public Continuation create(Object scope, Continuation continuation) {
        OnLaunchCollector collector = new OnLaunchCollector(sheetHolder, visibleState, viewModel, threshold, offsetState, visibilityState, continuation);
        collector.scope = scope;
        return collector;
    }

    @Override
    public Object invoke(Object backdropScope, Object continuation) {
        return ((OnLaunchCollector) create((CoroutineScope) backdropScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The reference read here is the one both objects receive. Reassigning sheetHolder.value
        // afterwards does not reach them.
        SheetMetrics metrics = sheetHolder.value;
        
        // visibleState goes only to ObserveAnchorState. threshold, offsetState and visibilityState
        // go only to SheetDragCollector.
        app.util3.N_2.I(coroutineScope, null, 0, new ObserveAnchorState(metrics, visibleState, viewModel, null), 3);
        app.util3.N_2.I(coroutineScope, null, 0, new SheetDragCollector(metrics, threshold, viewModel, offsetState, visibilityState, null), 3);

        return Unit.INSTANCE;
    }
}
