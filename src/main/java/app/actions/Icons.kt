package app.actions

import androidx.compose.runtime.MutableState
import app.filters.AssetFilter

/**
 * The upload dropdown's capture item action (ui.components.DropdownVideoIcon; kind 3, the only kind
 * made): it closes the dropdown and starts the capture (a photo, or a video when [video] is set)
 * through [onCapture]. It holds no source of its own, so the capture is handed none.
 */
class Icons(
    private val onCapture: (AssetFilter?) -> Unit,
    val video: Boolean,
    private val shown: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        shown.value = false
        onCapture(null)
    }
}
