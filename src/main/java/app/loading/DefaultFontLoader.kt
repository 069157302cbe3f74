package app.loading

import android.net.Uri
import app.compose.DefaultLoadOptions
import app.editor.settings.EditorSettings
import app.engine.asset.AddSourceCoroutine
import app.engine.typeface.TypefaceSource
import app.scene.assets.AssetCategory
import app.scene.assets.SceneContext
import app.scene.assets.SourceLoadAllSuspend
import app.scene.assets.UploadCollector
import app.sdk.helpers.SdkUtils
import app.util.ScopeRunner
import kotlinx.coroutines.runBlocking

/**
 * Loader for the default and demo asset sources and the default typeface.
 *
 * Loads the asset sources and registers a source for the default typeface.
 */
class DefaultFontLoader(
    private val settings: EditorSettings,
    private val engine: SceneContext,
) {
    /**
     * Load asset sources and the default typeface.
     */
    suspend fun load() {
        // Resolve the asset base Uri, falling back to the default one when it is not usable
        val baseUri = settings.baseUri?.toString() ?: "https://cdn.img.ly/assets/v3"
        // Starts at the default so that a base Uri lacking a scheme or path, or one that throws
        // when inspected, is not used.
        var resolvedUri = "https://cdn.img.ly/assets/v3"
        val parsed = Uri.parse(baseUri)
        try {
            if (parsed.scheme != null && parsed.path != null) {
                resolvedUri = baseUri
            }
        } catch (e: Exception) {
            // An unusable Uri keeps the default
        }
        // When the settings value was rejected, this parses the default string instead.
        val fontSourceUri = Uri.parse(resolvedUri)

        // Load the default asset sources
        ScopeRunner.runInScope(
            SourceLoadAllSuspend(
                sourceUri = fontSourceUri,
                loadFinished = DefaultLoadOptions,
                loadFinishedLambda = null,
                loadFinishedReceiver = engine,
            ),
        )

        // Load the demo asset sources
        val sources =
            setOf(
                AssetCategory.IMAGE,
                AssetCategory.VIDEO,
                AssetCategory.AUDIO,
            )
        // The scene mode is read once here and handed to the demo source collector along with the
        // three categories.
        val sceneMode = engine.sceneApi.getSceneMode()
        val scopeUri = Uri.parse("https://cdn.img.ly/assets/demo/v3")
        // The demo categories are loaded recursively from the fixed demo Uri.
        ScopeRunner.runInScope(
            UploadCollector(
                finishedUri = scopeUri,
                loadFinished = sources,
                loadFinishedLambda = null,
                loadFinishedReceiver = engine,
                defaultUri = sceneMode,
                recursive = true,
            ),
        )

        // Look up typeface
        val defaultTypeface =
            SdkUtils().fetchTypeface(engine, "Roboto")
                ?: throw IllegalArgumentException("Required value was null.")

        // Register a source for the typeface
        val builtinContext = engine.assetApi
        // The typeface lookup above throws when nothing is found, so this source always wraps a
        // non-null typeface.
        val source = TypefaceSource(engine, defaultTypeface)
        // runBlocking holds this thread until the source is added, so afterNativeCall runs only
        // after registration finishes.
        runBlocking(block = AddSourceCoroutine(builtinContext, null, builtinContext, source))
        SceneContext.afterNativeCall(builtinContext.engine)
    }
}
