package Ff

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

// Binding (README, "The Compose binding"): Compose animation's AnimatedContent names under the
// obfuscated package Ff: j_2 the transition scope (c() its target state), o_2 a ContentTransform
// (enter, exit).
typealias j_2 = AnimatedContentTransitionScope<*>

fun AnimatedContentTransitionScope<*>.c(): Any? = targetState

typealias o_2 = ContentTransform
