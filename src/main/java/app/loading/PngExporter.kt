package app.loading

import app.action.ActionHandler
import app.editor.config.EditorImpl
import app.editor.context.EditorContext2
import app.result.WrappedResult
import app.scene.assets.MimeType

/**
 * Exporter for generating PNG thumbnails.
 *
 * Exports the current scene as a PNG and returns it via the result handler.
 */
class PngExporter(
    private val scope: EditorContext2,
    private val onResult: ActionHandler,
) {
    /**
     * Perform the PNG export.
     */
    suspend fun export() {
        val engineContext = (scope.editor() as EditorImpl).engine()
        val assetSession = (scope.editor() as EditorImpl).assetSession()
        // Uses the default size with the PNG mime type; if resolving throws, onResult is never
        // called.
        val wrappedResult = ThumbnailResolver.resolveWithDefaultSize(engineContext, assetSession, MimeType.PNG)
        onResult(WrappedResult(wrappedResult))
    }
}
