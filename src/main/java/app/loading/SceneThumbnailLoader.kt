/*
 * Loads the configured default scene into the editor's engine by running `SceneSourceLoader` with
 * the SCENE kind inside a `ScopeRunner` scope. The editor's asset session receives the completion
 * signal, and a source set in the settings overrides both the Uri and the kind.
 */
package app.loading

import android.net.Uri
import app.editor.config.EditorImpl
import app.editor.context.EditorContext2
import app.editor.settings.EditorSettings
import app.editor.settings.SourceKind
import app.editor2.EngineConfiguration
import app.util.ScopeRunner

/**
 * Loader for scene-based thumbnails.
 *
 * Loads the default scene Uri through the scene source loader.
 */
class SceneThumbnailLoader(
    private val scope: EditorContext2,
    private val settings: EditorSettings,
) {
    /**
     * Load the scene thumbnail configuration.
     */
    suspend fun load() {
        // Both casts throw if the editor is not an `EditorImpl`.
        val engineContext = (scope.editor() as EditorImpl).engine()
        val assetSession = (scope.editor() as EditorImpl).assetSession()
        // The cast fails with an exception when the configured value is null or not a Uri.
        val sceneUri = EngineConfiguration.defaultSceneUri.value as Uri
        ScopeRunner.runInScope {
            SceneSourceLoader(
                sourceUri = sceneUri,
                loadFinished = assetSession,
                settings = settings,
                kind = SourceKind.SCENE,
                engine = engineContext,
            ).load(this)
        }
    }
}
