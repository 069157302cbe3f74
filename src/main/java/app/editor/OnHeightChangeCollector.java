/*
 * Suspend lambda that turns each new sheet height into an OnBottomSheetHeightChange event for the
 * EditorController. invoke casts the value to Float, stores it in a fresh copy via create, and
 * runs invokeSuspend, which finishes in one pass without suspending. The event height is derived
 * from sheetMetrics.sheetHeight(), the displaced space held in offsetState and the scale divisor.
 * The event is paired with the timelineState flag current at that moment before viewModel.onEvent
 * receives it.
 */
package app.editor;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import ui.sheet.SheetMetrics;

public final class OnHeightChangeCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object height;
    public final SheetMetrics sheetMetrics;
    public final float scale;
    public final EditorController viewModel;
    public final MutableState offsetState;
    public final MutableState timelineState;

    public OnHeightChangeCollector(SheetMetrics sheetMetrics, float scale, EditorController viewModel, MutableState offsetState, MutableState timelineState, Continuation continuation) {
        super(2, continuation);
        this.sheetMetrics = sheetMetrics;
        this.scale = scale;
        this.viewModel = viewModel;
        this.offsetState = offsetState;
        this.timelineState = timelineState;
    }

    @Override 
    public Continuation create(Object value, Continuation continuation) {
        OnHeightChangeCollector copy = new OnHeightChangeCollector(sheetMetrics, scale, viewModel, offsetState, timelineState, continuation);
        copy.height = value;
        return copy;
    }

    @Override 
    public Object invoke(Object p1, Object p2) {
        return ((OnHeightChangeCollector) create((Float) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Float heightDp = (Float) height;
        
        // A null height sends no event at all.
        if (heightDp == null)
            return Unit.INSTANCE;
        
        // Visible sheet height, capped at 70% of the sheet, minus the displaced space, in dp
        float actualOffset = sheetMetrics.sheetHeight() - heightDp;
        // Example: with sheetHeight 1000 and height 200, actualOffset is 800, the cap is 700, and
        // cappedOffset is 700. With displaceSpace 100 that leaves 600, and with scale 2.5 the
        // result is 240. A difference below zero is raised to 0 before dividing, so the event
        // never carries a negative height.
        float maxOffset = sheetMetrics.sheetHeight() * 0.7f;
        float cappedOffset = RangesKt.coerceAtMost(actualOffset, maxOffset);
        
        float displaceSpace = ((Number) offsetState.getValue()).floatValue();
        float sheetHeightInDp = RangesKt.coerceAtLeast(cappedOffset - displaceSpace, 0.0f) / scale;
        
        // timelineState is read at event time, so each height change reports the flag as it is
        // now.
        OnBottomSheetHeightChange heightChangeAction = new OnBottomSheetHeightChange(sheetHeightInDp, (Boolean) timelineState.getValue());
        viewModel.onEvent(heightChangeAction);
        
        return Unit.INSTANCE;
    }
}
