package app.editor

/** Reports the editor state together with the current flag of [viewModel]. */
class UpdateCollector(val viewModel: EditorViewModel) : suspend (app.coroutine2.G_2) -> Unit {

    /**
     * The flag is read on each run, so each run reports its current value.
     */
    override suspend fun invoke(scope: app.coroutine2.G_2) {
        val model = viewModel
        model.onFlagUpdate(model.editorState, model.isFlagEnabled())
    }
}
