package app.channel.io

import Q0.a as packed
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

// Binding (README, "The Compose binding"): the names that app.channel.io's merged lambdas (StateLambda)
// call Compose by: a State's value as getValue(), a graphics layer's scaleX, scaleY and alpha as a, b,
// c, a semantics property set as h (j1's), an Offset's packed value as a (Q0's).

fun <T> State<T>.getValue(): T = value

var GraphicsLayerScope.a: Float
    get() = scaleX
    set(value) { scaleX = value }

var GraphicsLayerScope.b: Float
    get() = scaleY
    set(value) { scaleY = value }

var GraphicsLayerScope.c: Float
    get() = alpha
    set(value) { alpha = value }

fun <T> SemanticsConfiguration.h(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

val Offset.a: Long get() = packed
