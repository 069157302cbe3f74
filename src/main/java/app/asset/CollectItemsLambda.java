/*
 * A coroutine body that reads the loader state once, gathers the asset items of each loaded
 * section and keeps only those whose asset id is in allowedIds when that list is non-empty. It
 * then maps each remaining item through transform and hands the new list to onResult. create
 * copies the four captured values into a fresh instance for each run, and invoke runs that
 * instance at once with Unit. Nothing in the body suspends, so one call finishes the work.
 */
package app.asset;

import androidx.compose.runtime.State;

import app.assets.state.AssetItem;
import loaderstate.LoaderState;

import app.handler.ActionHandler;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Mc.q_2;
import Mc.s_2;
import Mc.v_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambda.LambdaImpl;
import S5.l_2;

import ui.components.SectionItem;
import ui.components.SectionLoaded;

public final class CollectItemsLambda extends LambdaImpl implements Function2 {
    public final State loaderState;
    public final List allowedIds;
    public final ActionHandler transform;
    public final ActionHandler onResult;

    public CollectItemsLambda(State loaderState, List allowedIds, ActionHandler transform, ActionHandler onResult, Continuation completion) {
        super(2, completion);
        this.loaderState = loaderState;
        this.allowedIds = allowedIds;
        this.transform = transform;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CollectItemsLambda(this.loaderState, this.allowedIds, this.transform, this.onResult, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CollectItemsLambda) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.M0(result);
        // The state is read a single time, so items that arrive later are not seen by this run.
        LoaderState loaderState = (LoaderState) this.loaderState.getValue();
        List<SectionItem> items = loaderState.items;
        ArrayList collected = new ArrayList();

        for (SectionItem item : items) {
            // A section that is not a SectionLoaded, or whose list is null, contributes v_2.a
            // instead of its items.
            SectionLoaded loaded = item instanceof SectionLoaded ? (SectionLoaded) item : null;
            List sectionItems = loaded != null ? loaded.items : null;
            if (sectionItems == null) {
                sectionItems = v_2.a;
            }
            s_2.B1(sectionItems, collected);
        }

        List allowedIds = this.allowedIds;
        // An empty allowedIds means no filtering. For example, ids [a, b] over items with ids a,
        // c, b keep the first and third, in their original order.
        if (!allowedIds.isEmpty()) {
            ArrayList filtered = new ArrayList();
            for (Object element : collected) {
                AssetItem assetItem = (AssetItem) element;
                if (allowedIds.contains(assetItem.getAsset().getId())) {
                    filtered.add(element);
                }
            }
            collected = filtered;
        }

        // Mapping keeps the filtered order, one transformed value per item.
        ArrayList mapped = new ArrayList(q_2.z1(collected));
        for (Object element : collected) {
            mapped.add(this.transform.invoke(element));
        }

        // onResult is called on every run, with an empty list when nothing was collected or
        // nothing passed the filter.
        this.onResult.invoke(mapped);
        return Unit.INSTANCE;
    }
}
