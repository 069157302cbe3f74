package app.camera;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The camera screen's UI state that its view model holds: whether the UI shows. It starts hidden,
 * as the camera scene's "Rect" block does; SceneResetAction shows both.
 */
public final class CameraUiState {
    private final MutableState<Boolean> visible =
            SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState<Boolean> getVisible() {
        return visible;
    }
}
