package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.sheet.SheetMetrics;

/**
 * Coroutine body that runs once for each emitted sheet height. It turns the height into an
 * OnBottomSheetHeightChange and dispatches it to the view model.
 */
public final class OnHeightChangeCollector extends Rc.i_2 implements Function2 {

    public Object height;
    public final SheetMetrics sheetMetrics;
    public final float scale;
    public final BaseEditorViewModel viewModel;
    public final B0.k0_2 offsetState;
    public final B0.k0_2 timelineState;

    public OnHeightChangeCollector(SheetMetrics sheetMetrics, float scale, BaseEditorViewModel viewModel, B0.k0_2 offsetState, B0.k0_2 timelineState, Pc.f_2 continuation) {
        super(2, continuation);
        this.sheetMetrics = sheetMetrics;
        this.scale = scale;
        this.viewModel = viewModel;
        this.offsetState = offsetState;
        this.timelineState = timelineState;
    }

    @Override 
    public Pc.f_2 create(Object value, Pc.f_2 continuation) {
        OnHeightChangeCollector copy = new OnHeightChangeCollector(sheetMetrics, scale, viewModel, offsetState, timelineState, continuation);
        // Each emission gets its own copy holding that height, so concurrent runs never share it.
        copy.height = value;
        return copy;
    }

    @Override 
    public Object invoke(Object p1, Object p2) {
        return ((OnHeightChangeCollector) create((Float) p1, (Pc.f_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public Object invokeSuspend(Object result) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        S5.l_2.M0(result);
        Float heightDp = (Float) height;
        
        // A null height dispatches nothing.
        if (heightDp == null)
            return Unit.INSTANCE;
        
        // Visible sheet height, capped at 70% of the sheet, minus the displaced space, in dp
        float actualOffset = sheetMetrics.sheetHeight() - heightDp;
        // The cap is 70% of the sheet height, so a sheet of 800 gives 560.
        float maxOffset = sheetMetrics.sheetHeight() * 0.7f;
        float cappedOffset = Y8.g_2.m(actualOffset, maxOffset);
        
        float displaceSpace = ((Number) offsetState.getValue()).floatValue();
        // This is divided by scale, so a zero scale yields infinity or NaN instead of a height.
        float sheetHeightInDp = Y8.g_2.k(cappedOffset - displaceSpace, 0.0f) / scale;
        
        // timelineState must hold a non-null Boolean, because it is unboxed into the boolean
        // parameter.
        OnBottomSheetHeightChange heightChangeAction = new OnBottomSheetHeightChange(sheetHeightInDp, (Boolean) timelineState.getValue());
        viewModel.dispatchEvent(heightChangeAction);
        
        return Unit.INSTANCE;
    }
}
