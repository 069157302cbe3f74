package app.scene

/**
 * A scene state that can't be written to a saved-state bundle: its saver (EditorLambdas.SAVER)
 * parks it in [saved] and saves a marker, its restore (EditorCallbacks.CLEAR_PENDING) hands it out
 * and clears the slot.
 */
class SceneUpdateState {
    companion object {
        @JvmStatic
        var saved: SceneUpdateState? = null
    }
}
