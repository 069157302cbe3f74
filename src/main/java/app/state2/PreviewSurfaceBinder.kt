/*
 * Starts the engine and, only when that start succeeds, sets it up and shows its preview in
 * container, then calls onReady. Only a failure thrown by startEngine reaches onError, because the
 * setup steps run in onSuccess, outside runCatching.
 */
package app.state2

import android.view.View
import androidx.compose.runtime.MutableState
import app.scene.assets.EngineInstance
import preview.attachPreview
import render.ColorMode
import androidx.savedstate.SavedStateRegistryOwner
import util.toRgbaColor

/**
 * Starts the engine and, once it runs, configures it, registers the surface holder callback
 * and attaches the preview. Failures are passed to [onError].
 */

internal class PreviewSurfaceBinder(

    private val editor: EngineInstance,
    private val sourceId: String,
    private val sourceName: String,
    private val sourceRef: SavedStateRegistryOwner?,
    private val onError: (Throwable) -> Unit,
    private val clearColorValue: Long,
    private val surfaceType: ColorMode,
    private val surfaceHolder: ComposeScopeB?,
    private val onSizeChanged: () -> Unit,
    private val onReady: () -> Unit,
    private val stateFlag: MutableState<Boolean>,
    private val container: View
) {
    suspend fun bind() {
        runCatching { editor.startEngine(sourceId, sourceName, sourceRef) }.onSuccess {
            // Reads stateFlag once, at this moment; attachPreview below gets the flag itself.
            editor.editorApi.setReady(stateFlag.value)
            editor.editorApi.setProperty(
                "clearColor",
                toRgbaColor(clearColorValue)
            )
            // Only a SURFACE_VIEW preview with a holder gets a size callback. It is stored in the
            // holder's callback property before being added to its surfaceView holder.
            if (surfaceType == ColorMode.SURFACE_VIEW && surfaceHolder != null) {
                with(surfaceHolder) {
                    callback = SurfaceHolderCallback(this, onSizeChanged)
                    surfaceView.holder.addCallback(callback)
                }
            }
            attachPreview(
                editor = editor,
                colorMode = surfaceType,
                container = container,
                flag = stateFlag
            )
            // Runs last, once the engine is set up and the preview is attached.
            onReady.invoke()
        }
            .onFailure(onError)
    }
}
