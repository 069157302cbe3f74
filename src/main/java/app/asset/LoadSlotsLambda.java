package app.asset;

import app.assets.model.AssetQuery;
import app.assets.state.LoaderState;

import app.util3.N_2;

import app.coroutine2.G_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ld.Z_2;
import ld.t0_2;

import Mc.q_2;

import Pc.f_2;
import Qc.a_2;
import Rc.i_2;
import S5.l_2;

import ui.components.AssetSlot;

public final class LoadSlotsLambda extends i_2 implements Function2 {
    public final Z_2 flow;
    public final int mode;
    public final AssetLoader loader;
    public Object scope;

    public LoadSlotsLambda(Z_2 flow, int mode, AssetLoader loader, f_2 completion) {
        super(2, completion);
        this.flow = flow;
        this.mode = mode;
        this.loader = loader;
    }

    /**
     * The receiver is stored here because invokeSuspend launches the slot jobs in it.
     */
    @Override
    public final f_2 create(Object value, f_2 completion) {
        LoadSlotsLambda lambda = new LoadSlotsLambda(this.flow, this.mode, this.loader, completion);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadSlotsLambda) create((G_2) p1, (f_2) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        l_2.M0(result);
        G_2 scope = (G_2) this.scope;
        // Reads the flow's value once, so items added later are not loaded by this run.
        LoaderState loaderState = (LoaderState) ((t0_2) this.flow).getValue();
        Iterable items = (Iterable) loaderState.items;

        List slots = new ArrayList();
        // Only AssetSlot entries get a job; every other item type is skipped.
        for (Object obj : items) {
            if (obj instanceof AssetSlot) {
                slots.add(obj);
            }
        }

        int mode = this.mode;
        Z_2 flow = this.flow;
        AssetLoader loader = this.loader;

        List deferreds = new ArrayList(q_2.z1(slots));
        // One job per slot, in slot order; the list is returned without waiting on any job.
        for (Object obj : slots) {
            AssetSlot slot = (AssetSlot) obj;
            AssetQuery query = slot.query;
            deferreds.add(N_2.g(scope, null,
                    new AssetQueryCoroutine2(query, mode, slot, flow, loader, null), 3));
        }
        return deferreds;
    }
}
