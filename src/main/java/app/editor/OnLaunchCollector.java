package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.sheet.SheetMetrics;
import ui.sheet.ValueHolder;

/**
 * Coroutine body that reads the sheet metrics once. It then starts one ObserveAnchorState job and
 * one SheetDragCollector job in the given scope.
 */
public final class OnLaunchCollector extends Rc.i_2 implements Function2 {
    
    public Object scope;
    public final ValueHolder sheetHolder;
    public final B0.Z0_2 visibleState;
    public final BaseEditorViewModel viewModel;
    public final float threshold;
    public final B0.k0_2 offsetState;
    public final B0.k0_2 visibilityState;

    public OnLaunchCollector(ValueHolder sheetHolder, B0.Z0_2 visibleState, BaseEditorViewModel viewModel, float threshold, B0.k0_2 offsetState, B0.k0_2 visibilityState, Pc.f_2 continuation) {
        super(2, continuation);
        this.sheetHolder = sheetHolder;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
        this.threshold = threshold;
        this.offsetState = offsetState;
        this.visibilityState = visibilityState;
    }

    @Override
    public Pc.f_2 create(Object scope, Pc.f_2 continuation) {
        OnLaunchCollector collector = new OnLaunchCollector(sheetHolder, visibleState, viewModel, threshold, offsetState, visibilityState, continuation);
        collector.scope = scope;
        return collector;
    }

    @Override
    public Object invoke(Object backdropScope, Object continuation) {
        return ((OnLaunchCollector) create((app.coroutine2.G_2) backdropScope, (Pc.f_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        S5.l_2.M0(result);
        app.coroutine2.G_2 coroutineScope = (app.coroutine2.G_2) scope;
        // This value is read a single time, so both child jobs receive this same metrics object.
        SheetMetrics metrics = sheetHolder.value;
        
        // The anchor observer is started before the drag collector, and both get a null
        // continuation.
        app.util3.N_2.I(coroutineScope, null, 0, new ObserveAnchorState(metrics, visibleState, viewModel, null), 3);
        app.util3.N_2.I(coroutineScope, null, 0, new SheetDragCollector(metrics, threshold, viewModel, offsetState, visibilityState, null), 3);

        return Unit.INSTANCE;
    }
}
