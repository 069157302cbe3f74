package shared

import androidx.compose.runtime.DisposableEffectResult
import colorpicker.ColorPickerEvent

/**
 * ColorPickerScreen's disposable effect (kind 22): when the screen leaves the composition,
 * [ColorPickerEvent.Dismissed] is sent to [onEvent].
 */
class EventEffect(@Suppress("UNUSED_PARAMETER") kind: Int, private val onEvent: (Any?) -> Unit) : (Any?) -> DisposableEffectResult {
    override fun invoke(scope: Any?): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            onEvent(ColorPickerEvent.Dismissed)
        }
    }
}
