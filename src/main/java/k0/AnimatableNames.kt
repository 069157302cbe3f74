package k0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.unit.Dp

// Binding (README, "The Compose binding"): animation-core's Animatable of an elevation under
// k0.d_2, as the indicator's coroutines call it: d snapTo, e the state of its target value.
typealias d_2 = Animatable<Dp, AnimationVector1D>

suspend fun d_2.d(value: Dp) = snapTo(value)

val d_2.e: State<Dp>
    get() = derivedStateOf { targetValue }
