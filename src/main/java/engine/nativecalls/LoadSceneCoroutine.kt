/*
 * Starts an engine for a project and loads a scene into it, reporting the outcome through the
 * supplied continuation rather than a return value. Setup runs in a fixed order: start the engine
 * and offscreen surface, load assets, apply global scopes, tracking metadata and buffers, load the
 * render intent string, then hand a callback to getScene. Any exception during setup stops the
 * engine and fails the continuation.
 */
package engine.nativecalls

import app.editor.EditorActionLambda
import app.editor.bridge.RestoreBuffersCommand
import app.editor.bridge.SetGlobalScopeCommand
import app.editor.bridge.setTrackingMetadata
import app.scene.assets.EngineInstance
import ui.sheet.SheetActionLambda
import assets.AssetLoader
import kotlinx.coroutines.CancellableContinuation
import ly.img.engine.GlobalScope
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.model.TrackingMetadata

internal suspend fun EngineInstance.loadScene(
  projectId: String,
  assetIds: List<*>,
  globalScopes: List<Pair<String, GlobalScope>>,
  tracking: TrackingMetadata?,
  buffers: List<*>,
  renderIntent: String,
  getScene: suspend (BlockNativeApi, EngineInstance, NativeCallbackImpl<Unit, Unit>) -> Unit,
  continuation: CancellableContinuation<Unit>,
  onLoaded: (Any?) -> Unit
) {
  try {
    EngineInstance.engineRegistry

    startEngine(projectId, null, null)

    startOffscreen()

    AssetLoader.loadAssets(this, assetIds)
    val editorApi = editorApi
    // Each pair applies a named global scope through the editor API, in list order.
    for ((name, scope) in globalScopes) {
      SetGlobalScopeCommand(editorApi, editorApi, name, scope)
    }

    if (tracking != null) {
      editorApi.setTrackingMetadata(editorApi, tracking)
      EngineInstance.postPendingRender(editorApi.engine)
    }
    RestoreBuffersCommand(editorApi, editorApi, buffers)
    EngineInstance.postPendingRender(editorApi.engine)

    sceneApi.loadFromString(renderIntent)

    // The native side reports the outcome through these handlers, which resume the caller; either
    // way the engine that was started here is stopped (a failure through SheetActionLambda kind 17,
    // which fails the caller first).
    val callback = NativeCallbackImpl<Unit, Unit>(
      continuation = continuation,
      onError = SheetActionLambda(17, this, continuation),
      onSuccess = EditorActionLambda(this, continuation, onLoaded, 11)
    )
    getScene(
      BlockNativeApi,
      this,
      callback
    )
  } catch (e: Exception) {
    // Undoes startEngine before reporting the failure; only Exceptions are caught, so Errors
    // escape without stopping the engine.
    stopEngine()
    continuation.resumeWith(Result.failure(e))
  }
}
