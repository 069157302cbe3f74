/*
 * Calls t0 with true on the view model's Rect block, reversing the false set by SceneLoader; index
 * 0 also sets uiState.visible to true.
 */
package app.camera

import Hg.h

class SceneResetAction(val editor: CameraViewModel, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                editor.camera.h.t0(editor.rectBlockId, true)
                editor.uiState.visible.value = true
            }
            else -> {
                editor.camera.h.t0(editor.rectBlockId, true)
            }
        }
    }
}
