/*
 * Extension properties and one function that give the focus operation its own names for
 * FocusSettings and RenderRequest values. Each one reads or sets the matching value directly,
 * without converting it.
 */
package ly.img.android.pesdk.backend.operator.rox

import app.matrix.FloatRect
import editor.FocusType
import ly.img.android.pesdk.backend.model.state.FocusSettings
import request.DependentSource
import request.RenderRequest

// The focus operation's names for the focus settings and the render request.
internal val FocusSettings.focusType: FocusType get() = focusMode
internal val FocusSettings.centerX: Double get() = focusX
internal val FocusSettings.centerY: Double get() = focusY
internal val FocusSettings.innerRadius: Double get() = focusInnerRadius
internal val FocusSettings.outerRadius: Double get() = focusOuterRadius
internal val FocusSettings.angle: Float get() = focusAngle
/**
 * The blur scale is the settings' intensity, not a separate value.
 */
internal val FocusSettings.blurScale: Float get() = intensity

internal val RenderRequest.sourceRect: FloatRect get() = region
internal val RenderRequest.width: Int get() = requestedWidth()
internal val RenderRequest.height: Int get() = requestedHeight()
internal val RenderRequest.preview: Boolean get() = isPreviewMode
/**
 * A request that is not a DependentSource gets a scale of 1, the same as a dependent source whose
 * own scale is 1.
 */
internal val RenderRequest.scale: Float get() = (this as? DependentSource)?.scale ?: 1f

/** Requests are in image pixels, not screen pixels: no density applies. */
internal val RenderRequest.density: Float get() = 1f

internal fun DependentSource.setSourceRect(rect: FloatRect) = region.set(rect)
