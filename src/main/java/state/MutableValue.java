package state;

import androidx.compose.runtime.MutableState;

/** Binding (README, "The Compose binding"): the Java files' state.MutableValue is Compose's MutableState. */
public interface MutableValue<T> extends MutableState<T> {
}
