@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package ui.compose.transition

import androidx.collection.ScatterMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize

// Binding (README, "The Compose binding"): AnimatedContent's transition scope, its content
// transform (the enter and exit pair), its size transform and the states of entering content.

typealias TransitionScope = AnimatedContentTransitionScope<*>

typealias AnimationSpecPair = ContentTransform

typealias SizeTransformSpec = SizeTransform

typealias ValueType = androidx.compose.animation.EnterExitState

/** AnimatedContent's size modifier: the size transform that it animates a size change with. */
typealias AnimatedValueHolder = AnimatedContentTransitionScopeImpl<*>.SizeModifier

/** The z-index that the entering content is placed with. */
val ContentTransform.zIndex: State<Float>
    get() = object : State<Float> {
        override val value: Float get() = targetContentZIndex
    }

/** The measured size of each content (by its target state) of an AnimatedContent. */
@Suppress("UNCHECKED_CAST")
val AnimatedContentTransitionScope<*>.contentSizes: ScatterMap<Any?, State<IntSize>>
    get() = (this as AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap

/** The spec that a size change from the first size to the second animates with. */
val SizeTransform.sizeAnimationSpec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize>
    get() = { initial, target -> createAnimationSpec(initial, target) }
