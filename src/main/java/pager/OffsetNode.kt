package pager

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * A node that shifts its content sideways by an animated offset (the sheet's placement, kind 1):
 * the content is placed at minus the offset times the factor.
 */
class OffsetNode(val offset: Animatable<Float, AnimationVector1D>, val factor: Float)

/** The animated offset's current value, as the placement reads it. */
fun Animatable<Float, AnimationVector1D>.getValue(): Any? = value
