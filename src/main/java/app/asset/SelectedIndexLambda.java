/*
 * Coroutine body that computes the position of the selected asset across the loader's sections and
 * writes it to indexState. A null selection writes 0. Otherwise positions start at 2, and each
 * SectionLoaded passed over adds one plus its item count. If no section holds the item, indexState
 * is left unchanged. create copies the captured values per run, and invoke runs it at once.
 */
package app.asset;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.assets.state.AssetItem;
import loaderstate.LoaderState;

import app.util3.N_2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambda.LambdaImpl;
import S5.l_2;

import ui.components.SectionItem;
import ui.components.SectionLoaded;

public final class SelectedIndexLambda extends LambdaImpl implements Function2 {
    public final AssetItem selectedItem;
    public final State loaderState;
    public final MutableState indexState;

    public SelectedIndexLambda(AssetItem selectedItem, State loaderState, MutableState indexState, Continuation completion) {
        super(2, completion);
        this.selectedItem = selectedItem;
        this.loaderState = loaderState;
        this.indexState = indexState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectedIndexLambda(this.selectedItem, this.loaderState, this.indexState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectedIndexLambda) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.M0(result);

        AssetItem selectedItem = this.selectedItem;
        MutableState indexState = this.indexState;

        if (selectedItem == null) {
            indexState.setValue(0);
            return Unit.INSTANCE;
        }

        // Example: section A has 3 items and section B has 2. The item at index 1 of B gives 2,
        // then 2 + 1 + 3 = 6 after A, then 6 + 1 = 7.
        int offset = 2;
        List<SectionItem> sections = ((LoaderState) this.loaderState.getValue()).items;
        for (SectionItem sectionItem : sections) {
            // Sections that are not SectionLoaded add nothing to the offset.
            if (sectionItem instanceof SectionLoaded) {
                SectionLoaded loaded = (SectionLoaded) sectionItem;
                List<AssetItem> items = loaded.items;
                int index = -1;
                for (int i = 0, size = items.size(); i < size; i++) {
                    // Each item is compared with the selection through N_2.f, and the first match
                    // ends the search.
                    if (N_2.f(items.get(i), selectedItem)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    indexState.setValue(offset + index);
                    return Unit.INSTANCE;
                }
                // The extra 1 counts a slot for the section itself, ahead of its items.
                offset += 1 + loaded.items.size();
            }
        }
        return Unit.INSTANCE;
    }
}
