package k0

// Binding (README, "The Compose binding"): a button's animated elevation under k0.m_2, the
// state of a Dp that material3's ButtonElevation hands (its Animatable's state); b the state that
// holds its value (the same state), getValue() its value.

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

typealias m_2 = State<Dp>

val State<Dp>.b: State<Dp>
    get() = this

fun <T> State<T>.getValue(): T = value
