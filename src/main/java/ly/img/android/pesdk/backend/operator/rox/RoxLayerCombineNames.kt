package ly.img.android.pesdk.backend.operator.rox

import android.graphics.RectF
import app.matrix.FloatRect
import app.matrix.Listener
import app.matrix.MatrixPool
import app.matrix.PooledMatrix
import app.sticker.config.OverlayConfig
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.layer.base.Layer
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import request.DependentSource

// The names that the layer combine operation and its setup blocks read, bound to the state's.

internal fun TransformSettings.obtainTransformation(): PooledMatrix = getTransformationMatrix()

internal fun TransformSettings.getCropRect(dstRect: FloatRect) = fillCropRect(dstRect)

internal fun TransformSettings.obtainCropRect(transformation: PooledMatrix): FloatRect = getTransformedCropRect(transformation)

internal fun EditorShowState.hasFlag(flag: Int) = hasCanvasFlag(flag)

/** The whole source image, in image coordinates: the stage that layers are drawn on. */
internal val EditorShowState.stageRect: FloatRect
    get() = (loadStateLazy.value as LoadState).sourceSize.let { FloatRect(0f, 0f, it.width.toFloat(), it.height.toFloat()) }

internal fun DependentSource.setRegion(region: RectF) = this.region.set(region)

/** The pool's last object, after which [append] links the next. */
internal var MatrixPool.tail: Listener
    get() = last
    set(value) {
        last = value
    }

internal fun Listener.append(next: Listener) = setNext(next)

internal val OverlayConfig.overlaySource: ImageSource
    get() = source

/** The overlay's opacity: its intensity. */
internal val OverlaySettings.alpha: Float
    get() = intensity

internal val RoxLayerCombineOperation.layerListSettings: LayerListSettings
    get() = getStateModel(LayerListSettings::class.java)

internal val LayerListSettings.layers: List<AbsLayerSettings>
    get() = layerSettingsList

internal val List<AbsLayerSettings>.firstLayer: Layer
    get() = first().getLayer()
