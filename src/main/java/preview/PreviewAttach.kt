package preview

import android.view.SurfaceView
import android.view.View
import androidx.compose.runtime.MutableState
import app.render.ColorMode
import app.scene.assets.EngineInstance

/**
 * Attaches [container] as the engine's preview: a surface view becomes its render target (with its
 * touch and text input). The engine has no texture-view target yet (wallpaper.TextureWallpaperEngine
 * is not in the build), so a texture view is left unattached. [flag] is passed by both callers
 * (PreviewSurfaceBinder, ViewLifecycleObserver); no code says what attaching does with it.
 */
fun attachPreview(editor: EngineInstance, colorMode: ColorMode, container: View, flag: MutableState<Boolean>) {
    if (colorMode == ColorMode.SURFACE_VIEW && container is SurfaceView) {
        editor.bindTextInput(container)
    }
}
