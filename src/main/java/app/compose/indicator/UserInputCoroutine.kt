package app.compose.indicator

import B0.Z0_2
import app.lambda.L0_2
import m0.a

class UserInputCoroutine(
    val dragState: m0.b0_2,
    val onFinished: Z0_2<*>,
) {
    // Runs a user-input drag and then invokes the latest finish callback.
    suspend operator fun invoke(scope: app.coroutine2.G_2) {
        // onFinished is read only after this drag call returns, so the latest callback runs.
        dragState.a(L0_2.UserInput, DragAction(2, null))
        (onFinished.value as Function0<*>).invoke()
    }
}
