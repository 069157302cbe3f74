/*
 * Gives d_2's companion the four button calls f, k, o and q that the ComposableWrapper restart
 * makes, each forwarding its arguments unchanged to d_2's method of the same name. The only steps
 * on the way are the click cast to the non-null kotlin.jvm.functions.Function0 and the content
 * unwrapped with !!, which throws a NullPointerException if the restart holds a null content. The
 * composer and the changed and defaults flags pass through as given, so the re-call sees the same
 * skip and default bits as the first call.
 */
package app.swipe

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.bumptech.glide.d_2

// Binding: d_2's buttons (f, k, o, q) as their restart, ComposableWrapper, calls them
// again: it holds the click and the content that d_2 hands in under nullable types (never null),
// the click as Kotlin's Function0.

fun d_2.Companion.f(
    onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>?,
    composer: Composer?, changed: Int, defaults: Int,
): Unit = d_2.f(onClick as kotlin.jvm.functions.Function0<*>, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content!!, composer, changed, defaults)

/**
 * Same forwarding as f, to d_2.k; a null click fails its non-null cast before d_2.k runs.
 */
fun d_2.Companion.k(
    onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>?,
    composer: Composer?, changed: Int, defaults: Int,
): Unit = d_2.k(onClick as kotlin.jvm.functions.Function0<*>, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content!!, composer, changed, defaults)

/**
 * Forwards to d_2.o; because changed and defaults pass through unchanged, a parameter left to its
 * default in the first call stays defaulted on restart.
 */
fun d_2.Companion.o(
    onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>?,
    composer: Composer?, changed: Int, defaults: Int,
): Unit = d_2.o(onClick as kotlin.jvm.functions.Function0<*>, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content!!, composer, changed, defaults)

/**
 * Forwards to d_2.q; the composer stays nullable on the way, so how a null one is treated is up to
 * d_2.q.
 */
fun d_2.Companion.q(
    onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>?,
    composer: Composer?, changed: Int, defaults: Int,
): Unit = d_2.q(onClick as kotlin.jvm.functions.Function0<*>, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content!!, composer, changed, defaults)
