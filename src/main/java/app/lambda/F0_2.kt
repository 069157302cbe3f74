package app.lambda

import androidx.compose.runtime.MutableState

/**
 * A value callback selected by [kind]. Kind 2 is the camera screen's camera-provider callback
 * (app.camera.CameraContent): the result of obtaining the provider (a kotlin.Result) is stored in
 * the remembered provider state, which the screen reads to show the camera or its fallback.
 */
class F0_2(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Any?>).value = value
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
