package ly.img.android.pesdk.backend.layer

import app.matrix.FloatRect
import app.matrix.Listener
import app.matrix.MatrixPool
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.FrameSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.utils.PictureCacheLoadTask

// The frame layer's names (the compiled form's) for the pool's, states' and load task's members.

/** The tail of the pool's recycle chain; what is obtained is attached after it. */
internal var MatrixPool.chainEnd: Listener
    get() = last
    set(value) { last = value }

internal fun Listener.attach(next: Listener) = setNext(next)

internal fun EditorShowState.refreshPreview(animate: Boolean) = refreshTransform(animate)
internal fun EditorShowState.obtainVisibleRect(): FloatRect = transformedRect
internal fun TransformSettings.obtainCropRect(): FloatRect = getCropRectCopy()
internal fun FrameSettings.getFrameConfig() = frameConfig
internal fun PictureCacheLoadTask.trigger() = invalidate()
