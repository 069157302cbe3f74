package app.compose.indicator

import B0.Z0_2
import app.ui.compose3.p1_2
import app.swipe.A1_2
import app.swipe.D1_2

class ProgressCoroutine(
    val enabled: Boolean,
    val size: Int,
    val pressState: B0.k0_2<Float>,
    val pressCallback: Z0_2<Float>,
    val scope: app.coroutine2.G_2,
    val dragState: m0.b0_2,
    val finishCallback: Z0_2<*>,
) {
    // Detects pointer gestures with the press and tap handlers built from the captured state.
    suspend operator fun invoke(pointerScope: a1.u_2) {
        // Both handlers are built on each invocation from the values this instance captured.
        val onPress = A1_2(enabled, size, pressState, pressCallback, null, 1)
        val onTap = D1_2(scope, dragState, finishCallback, 1)
        // The press and tap handlers must keep this argument order.
        p1_2.d(pointerScope, onPress, onTap, 3)
    }
}
