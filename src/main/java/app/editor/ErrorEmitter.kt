package app.editor

/** Passes [error] together with the editor state to the failure handler of [viewModel]. */
class ErrorEmitter(val viewModel: EditorViewModel, val error: Throwable) : suspend (app.coroutine2.G_2) -> Unit {

    /**
     * The editor state is read when this runs, not when it is created.
     */
    override suspend fun invoke(scope: app.coroutine2.G_2) {
        val model = viewModel
        model.onFailure(model.editorState, error)
    }
}
