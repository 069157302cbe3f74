package app.lifecycle

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.render.ColorMode
import app.scene.assets.EngineInstance
import preview.attachPreview

/**
 * The canvas view's lifecycle observer (ScreenSetupHandler mode 1): while the owner is resumed the
 * running engine renders into [view] (attached as [colorMode] says), and lets go of it when paused,
 * as SurfaceLifecycleObserver does for a plain surface view.
 */
class ViewLifecycleObserver(
    private val engine: EngineInstance,
    private val flag: MutableState<Boolean>,
    private val colorMode: ColorMode,
    private val view: View,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> if (engine.checkRunning()) attachPreview(engine, colorMode, view, flag)
            Lifecycle.Event.ON_PAUSE -> if (engine.checkRunning()) engine.unbindRenderTarget()
            else -> {}
        }
    }
}
