package app.camera

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The camera screen's UI state that its view model holds: whether the UI shows. It starts hidden,
 * as the camera scene's "Rect" block does; SceneResetAction shows both.
 */
class CameraUiState {
    val visible: MutableState<Boolean> = mutableStateOf(false)
}
