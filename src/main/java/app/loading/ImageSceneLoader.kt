package app.loading

import app.editor.config.EditorImpl
import app.editor.context.EditorContext2
import app.editor.settings.EditorSettings
import app.editor.settings.SourceKind
import app.util.ScopeRunner

/**
 * Loader for image-based scenes.
 *
 * Loads the default image Uri through the scene source loader.
 */
class ImageSceneLoader(
    private val scope: EditorContext2,
    private val settings: EditorSettings,
) {
    /**
     * Load the image scene with placeholder.
     */
    suspend fun load() {
        // The cast assumes the editor behind this context is an EditorImpl; any other
        // implementation throws before loading starts.
        val engineContext = (scope.editor() as EditorImpl).engine()
        val assetSession = (scope.editor() as EditorImpl).assetSession()

        // Default image Uri; a source set in the settings takes precedence
        val placeholderUri = ThumbnailResolver.placeholderUri
        // A source set in the settings replaces both this Uri and the IMAGE kind.
        ScopeRunner.runInScope {
            SceneSourceLoader(
                sourceUri = placeholderUri,
                loadFinished = assetSession,
                settings = settings,
                kind = SourceKind.IMAGE,
                engine = engineContext,
            ).load(this)
        }
    }
}
