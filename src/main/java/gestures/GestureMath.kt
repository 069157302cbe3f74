@file:JvmName("GestureMath")

package gestures

import ly.img.android.pesdk.utils.TransformDiff
import kotlin.math.hypot

/** The pointer's current distance from (centerX, centerY). */
fun TransformDiff.distanceTo(centerX: Float, centerY: Float): Float =
    hypot(currentX - centerX, currentY - centerY)

/**
 * How much farther from (centerX, centerY) the pointer is now than at the gesture's start; a
 * sprite's edge handle that is dragged outwards grows the sprite by twice this.
 */
fun TransformDiff.distanceDelta(centerX: Float, centerY: Float): Float =
    distanceTo(centerX, centerY) - hypot(startX - centerX, startY - centerY)
