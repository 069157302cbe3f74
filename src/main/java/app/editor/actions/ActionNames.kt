package app.editor.actions

import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity

// Bindings: the names that the editor's actions call on the camera screen and the show state.

internal fun CameraPreviewActivity.P(): CameraState = cameraState

internal fun CameraState.c(event: String, sync: Boolean) = dispatchEvent(event, sync)

internal var EditorShowState.D0: Boolean
    get() = finishing
    set(value) {
        finishing = value
    }
