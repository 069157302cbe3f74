package app.editor

/**
 * Each change of the scene (ObserveStateJob) reaches the screen's state: the selection becomes the
 * current block (StateUpdater kind 1), then the screen's state is rebuilt from the controller's
 * flags and the engine's history (StateUpdater's last kind).
 */
class SceneChangeHandler(private val owner: EditorController) : suspend (Any?) -> Unit {
    override suspend fun invoke(change: Any?) {
        EventCollector(owner, 0).emit(change)
        StateUpdater(owner, 2).emit(change)
    }
}
