package app.lifecycle

import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.scene.assets.EngineInstance

/**
 * The engine view's lifecycle observer: the engine renders into the surface view while the owner
 * is resumed and lets go of it when paused.
 */
class SurfaceLifecycleObserver(
    private val kind: Int,
    private val engine: EngineInstance,
    private val view: SurfaceView,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> if (engine.checkRunning()) engine.bindTextInput(view)
            Lifecycle.Event.ON_PAUSE -> if (engine.checkRunning()) engine.unbindRenderTarget()
            else -> {}
        }
    }
}
