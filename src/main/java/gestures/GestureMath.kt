@file:JvmName("GestureMath")

package gestures

import ly.img.android.pesdk.utils.TransformDiff
import kotlin.math.hypot

/**
 * The pointer's current distance from (centerX, centerY). Handle drags pin the gesture's centre
 * (startX/currentX) to a fixed point; the finger is then secondX/secondY.
 */
fun TransformDiff.distanceTo(centerX: Float, centerY: Float): Float =
    hypot(secondX - centerX, secondY - centerY)

/**
 * How much farther from the gesture's fixed centre (startX, startY) the pointer is now than the
 * handle it was dragged from at (centerX, centerY); a sprite's edge handle that is dragged outwards
 * grows the sprite by twice this.
 */
fun TransformDiff.distanceDelta(centerX: Float, centerY: Float): Float =
    distanceTo(startX, startY) - hypot(startX - centerX, startY - centerY)
