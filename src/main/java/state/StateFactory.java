package state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function1;

/**
 * Binding (README, "The Compose binding"): StateFactory.mutableStateOf is Compose's mutableStateOf;
 * the state it gives is the MutableValue that the Java files type it as.
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static <T> MutableValue<T> mutableStateOf(T value, SnapshotMutationPolicy<T> policy) {
        MutableState<T> state = SnapshotStateKt.mutableStateOf(value, policy);
        return new MutableValue<T>() {
            @Override
            public T getValue() {
                return state.getValue();
            }

            @Override
            public void setValue(T newValue) {
                state.setValue(newValue);
            }

            @Override
            public T component1() {
                return state.component1();
            }

            @Override
            public Function1<T, kotlin.Unit> component2() {
                return state.component2();
            }
        };
    }
}
