/*
 * Loads a scene into the engine, either by creating it from an image or by loading it from a
 * resource. The settings' source, when present, takes precedence over the constructor's Uri and
 * kind. Both native loads turn callback-based engine calls into suspending ones: a
 * `NativeCallbackImpl` resumes the continuation, and cancelling the coroutine hands the native
 * task handle to `NativeCancelHandler`. For images, the single graphic block is folded into the
 * single scene block and then deleted. Font loading is then launched in the caller's scope, and a
 * completion handler for the asset session is attached to that scope's `Job`.
 */
package app.loading

import android.net.Uri
import app.editor.settings.EditorSettings
import app.editor.settings.SourceKind
import app.editor2.ExportProgressLambda
import app.engine.args.NativeValues
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.engine.context.NativeCancelHandler
import app.scene.assets.BlockType
import app.scene.assets.SceneContext
import app.upload.asset.AssetSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.scene.SceneNativeApi

/**
 * Loader for scene sources (images or scene files).
 *
 * Loads a source from a Uri and tracks completion.
 */
class SceneSourceLoader(
    private val sourceUri: Uri,
    private val loadFinished: AssetSession,
    private val settings: EditorSettings,
    private val kind: SourceKind,
    private val engine: SceneContext,
) {
    /**
     * Load the scene source.
     *
     * @param scope The coroutine scope
     * @return The handle of the completion handler, or null if the scope has no job
     */
    suspend fun load(scope: CoroutineScope): DisposableHandle? {
        // Parse source Uri from settings or use default
        val resolvedUri =
            settings.source?.let { imageSource ->
                val parsedUri = Uri.parse(imageSource.uri)
                // A Uri counts as valid only with both a scheme and a path, and a parse exception
                // counts as invalid. For example, "photo.jpg" has no scheme, so it fails.
                val isValid =
                    try {
                        if (parsedUri.scheme == null || parsedUri.path == null) {
                            false
                        } else {
                            true
                        }
                    } catch (e: Exception) {
                        false
                    }
                // An invalid settings source throws instead of falling back. The constructor Uri
                // is used only when `settings.source` is null.
                if (!isValid) {
                    throw IllegalArgumentException("The specified source is not a valid Uri.")
                }
                parsedUri
            }
                ?: sourceUri

        // The constructor kind is used whenever `settings.source?.kind` yields null.
        val resolvedKind =
            settings.source?.kind
                ?: kind

        val engineContext = engine.sceneApi
        // `loadImage` suspends until the native callback resumes it, so the block checks below see
        // the loaded scene.
        if (resolvedKind == SourceKind.IMAGE) {
            loadImage(engineContext, resolvedUri)
            val blockIds = engine.blockApi.getPropertyNames(BlockType.graphic)
            // Exactly one entry is required. Zero or several both throw the same error.
            if (blockIds.size != 1) {
                throw IllegalArgumentException("No image found.")
            }
            val blockId = blockIds[0]
            val sceneBlocks = engine.sceneApi.getBlocks()
            if (sceneBlocks.size != 1) {
                throw IllegalArgumentException("No image found.")
            }
            val parentBlockId = sceneBlocks[0]
            // `getDataType` must read `blockId` before the block is deleted on the next line.
            engine.blockApi.setIntPair(parentBlockId, engine.blockApi.getDataType(blockId))
            engine.blockApi.deleteBlock(blockId)
        } else {
            loadResource(engineContext, resolvedUri)
        }

        // Launched, not awaited, so `load` returns before the fonts and asset sources finish
        // loading. Failures there surface in the caller's scope.
        scope.launch {
            DefaultFontLoader(settings, engine).load()
        }
        // Returns null when the scope has no `Job`. The handler runs when the whole scope
        // completes, not when this method returns.
        return scope.coroutineContext[Job]?.invokeOnCompletion(
            ExportProgressLambda(loadFinished, 1),
        )
    }

    /**
     * `beforeNativeCall` and `afterNativeCall` bracket the native call. The task handle is read
     * afterwards so that cancellation can target the running native task.
     */
    private suspend fun loadImage(
        context: EngineContext,
        resolvedUri: Uri,
    ) {
        suspendCancellableCoroutine<Unit> { cont ->
            context.beforeNativeCall()
            val task =
                BaseApi.NativeCallbackImpl<Int, Unit>(
                    callback = cont,
                    callbackDispatcher = CallbackDispatcher.instance,
                )
            val api = context.nativeApi as SceneNativeApi
            val engineContext = context.engine
            val sceneId = engineContext.engineId()
            val uriString = resolvedUri.toString()
            api.createFromImage(sceneId, uriString, 300.0f, 1.0f, NativeValues.fromInt(1), task)
            SceneContext.afterNativeCall(engineContext)
            val handle = task.getHandle()
            val handleId = engineContext.engineId()
            cont.invokeOnCancellation(NativeCancelHandler(context, handleId, handle, 0))
            Unit
        }
    }

    /**
     * Follows the same suspend, callback and cancellation pattern as `loadImage`, but calls
     * `loadFromResource`, which takes no extra parameters.
     */
    private suspend fun loadResource(
        context: EngineContext,
        resolvedUri: Uri,
    ) {
        suspendCancellableCoroutine<Unit> { cont ->
            context.beforeNativeCall()
            val task =
                BaseApi.NativeCallbackImpl<Int, Unit>(
                    callback = cont,
                    callbackDispatcher = CallbackDispatcher.instance,
                )
            val api2 = context.nativeApi as SceneNativeApi
            val engineContext = context.engine
            val sceneId = engineContext.engineId()
            val uriString = resolvedUri.toString()
            api2.loadFromResource(sceneId, uriString, task)
            SceneContext.afterNativeCall(engineContext)
            val handle = task.getHandle()
            val handleId = engineContext.engineId()
            cont.invokeOnCancellation(NativeCancelHandler(context, handleId, handle, 0))
            Unit
        }
    }
}
