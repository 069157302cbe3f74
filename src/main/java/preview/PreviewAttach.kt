package preview

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.MutableState
import app.render.ColorMode
import app.scene.assets.EngineInstance

/**
 * Attaches [container] as the engine's preview: a surface view becomes its render target (with its
 * touch and text input), a texture view's texture the target of a texture-view preview. [flag] is passed by both callers
 * (PreviewSurfaceBinder, ViewLifecycleObserver); no code says what attaching does with it.
 */
fun attachPreview(editor: EngineInstance, colorMode: ColorMode, container: View, flag: MutableState<Boolean>) {
    if (colorMode == ColorMode.SURFACE_VIEW && container is SurfaceView) {
        editor.bindTextInput(container)
    } else if (colorMode == ColorMode.TEXTURE_VIEW && container is TextureView) {
        editor.bindTextureView(container)
    }
}
