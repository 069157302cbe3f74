/*
 * Coroutine body that collects every AssetSlot from the current loader state. For each slot it
 * passes the receiving scope and a new AssetQueryCoroutine2, built from the slot's query, mode,
 * the slot, the flow and the loader, to N_2.g, and returns the list of the values produced. create
 * stores the CoroutineScope argument in scope, and invoke always goes through create. An instance
 * made by the constructor alone therefore has a null scope.
 */
package app.asset;

import app.assets.model.AssetQuery;
import loaderstate.LoaderState;

import app.util3.N_2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import Mc.q_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambda.LambdaImpl;
import S5.l_2;

import ui.components.AssetSlot;

public final class LoadSlotsLambda extends LambdaImpl implements Function2 {
    public final MutableStateFlow flow;
    public final int mode;
    public final AssetLoader loader;
    /**
     * Set only by create; holds the receiving CoroutineScope for use in invokeSuspend.
     */
    public Object scope;

    public LoadSlotsLambda(MutableStateFlow flow, int mode, AssetLoader loader, Continuation completion) {
        super(2, completion);
        this.flow = flow;
        this.mode = mode;
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadSlotsLambda lambda = new LoadSlotsLambda(this.flow, this.mode, this.loader, completion);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadSlotsLambda) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.M0(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // The flow value is read once, so slots added afterwards are not picked up by this run.
        LoaderState loaderState = (LoaderState) this.flow.getValue();
        Iterable items = (Iterable) loaderState.items;

        List slots = new ArrayList();
        for (Object obj : items) {
            // Entries that are not AssetSlot are skipped, so a state with no slots returns an
            // empty list.
            if (obj instanceof AssetSlot) {
                slots.add(obj);
            }
        }

        int mode = this.mode;
        MutableStateFlow flow = this.flow;
        AssetLoader loader = this.loader;

        List deferreds = new ArrayList(q_2.z1(slots));
        for (Object obj : slots) {
            AssetSlot slot = (AssetSlot) obj;
            AssetQuery query = slot.query;
            // Every child gets the same flow, mode and loader, plus its own slot and query. The
            // result list keeps slot order.
            deferreds.add(N_2.g(scope, null,
                    new AssetQueryCoroutine2(query, mode, slot, flow, loader, null), 3));
        }
        return deferreds;
    }
}
