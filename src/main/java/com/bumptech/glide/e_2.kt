package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): an obfuscated facade of Compose modifiers in compiled
// form (sizes in dp; the int is the defaults mask: 2 leaves the vertical padding at 0):
// L Modifier.padding(horizontal, vertical), c PaddingValues(horizontal, vertical), j Modifier.background(color, shape);
// N Modifier.padding(start, top, end, bottom) (M with all four given, J on all sides); D the direct executor (runs a task on the calling thread);
// R Size.toRect().
object e_2 {
    @JvmStatic
    fun D(): java.util.concurrent.Executor = com.google.common.util.concurrent.MoreExecutors.directExecutor()

    /** CameraX's direct executor (CameraXExecutors.directExecutor(); stood in for, stubs/H/a_2.java). */
    @JvmStatic
    fun s(): H.a_2 = H.a_2.a

    /** Compose's Size.toRect(): the rect at the origin with that size. */
    @JvmStatic
    fun R(size: androidx.compose.ui.geometry.Size): androidx.compose.ui.geometry.Rect =
        androidx.compose.ui.geometry.Rect(androidx.compose.ui.geometry.Offset.Zero, size)

    @JvmStatic
    fun L(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = if ((defaults and 2) != 0) 0.dp else vertical.dp)

    /** The same with the horizontal padding given as a whole number (app.asset.ComposableSlot's item row). */
    @JvmStatic
    fun c(horizontal: Int, vertical: Float, defaults: Int): PaddingValues = c(horizontal.toFloat(), vertical, defaults)

    @JvmStatic
    fun c(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(horizontal = horizontal.dp, vertical = if ((defaults and 2) != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun j(modifier: Modifier?, color: Color, shape: Shape): Modifier = (modifier ?: Modifier).background(color, shape)

    /** The same with a packed colour (CameraContent's theme and scheme colours). */
    @JvmStatic
    fun j(modifier: Modifier?, color: Long, shape: Shape): Modifier = j(modifier, Color(color.toULong()), shape)

    /** Modifier.padding(start, top, end, bottom); the mask's bits 1, 2, 4, 8 leave start, top, end, bottom at 0. */
    /** The same with the bottom padding given as a whole number (CameraContent's). */
    @JvmStatic
    fun N(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Int, defaults: Int): Modifier =
        N(modifier, start, top, end, bottom.toFloat(), defaults)

    @JvmStatic
    fun N(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if ((defaults and 1) != 0) 0.dp else start.dp,
            top = if ((defaults and 2) != 0) 0.dp else top.dp,
            end = if ((defaults and 4) != 0) 0.dp else end.dp,
            bottom = if ((defaults and 8) != 0) 0.dp else bottom.dp,
        )

    /** Modifier.padding(start, top, end, bottom), all four given. */
    @JvmStatic
    fun M(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** Modifier.padding(all). */
    @JvmStatic
    fun J(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** J with a whole number of dp (the "None" card's icon inset, app.asset.CardRenderer). */
    @JvmStatic
    fun J(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(paddingValues). */
    @JvmStatic
    fun I(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /**
     * SettingsList's list: a column of the content (ColumnScope, composer, changed) inside the content
     * padding, the modifier (a vertical scroll) outermost; slots 1, 3, 4 (mask 26) are left at their
     * defaults by the only call and take none here.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, @Suppress("UNUSED_PARAMETER") state: Any?, contentPadding: PaddingValues?,
        @Suppress("UNUSED_PARAMETER") arrangement: Any?, @Suppress("UNUSED_PARAMETER") alignment: Any?,
        content: Function3<*, *, *, *>, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column((modifier ?: Modifier).padding(contentPadding ?: PaddingValues(0.dp))) {
                @Suppress("UNCHECKED_CAST")
                (content as Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, Unit>)
                    .invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * Modifier.draggable(state, orientation, enabled, interactionSource, startDragImmediately,
     * onDragStarted, onDragStopped, reverseDirection) in compiled form: onDragStarted is left out
     * (bit 5 of defaults), the others given.
     */
    @JvmStatic
    fun u(
        modifier: Modifier,
        state: androidx.compose.foundation.gestures.DraggableState,
        orientation: androidx.compose.foundation.gestures.Orientation,
        enabled: Boolean,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        startDragImmediately: Boolean,
        onDragStopped: suspend kotlinx.coroutines.CoroutineScope.(Float) -> Unit,
        reverseDirection: Boolean,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): Modifier = modifier.draggable(
        state, orientation, enabled, interactionSource, startDragImmediately,
        onDragStopped = onDragStopped, reverseDirection = reverseDirection,
    )

    /** The Layers icon once built (LayersIcon builds it on its first call). */
    var b: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The Add audio icon once built (ComposeContentLambda's kind 5 builds it on its first use). */
    @JvmField
    var a: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Whether a string is null or empty (Guava's Strings.isNullOrEmpty, as grpc.ClientCallConstants calls it). */
    @JvmStatic
    fun P(value: String?): Boolean = value.isNullOrEmpty()

    /** L with the vertical padding given as a whole number of dp (app/ui4's card caption). */
    @JvmStatic
    fun L(modifier: Modifier, horizontal: Float, vertical: Int, defaults: Int): Modifier =
        L(modifier, horizontal, vertical.toFloat(), defaults)

    /** c with the vertical padding given as a whole number of dp (app/ui3's outlined field). */
    @JvmStatic
    fun c(horizontal: Float, vertical: Int, defaults: Int): PaddingValues = c(horizontal, vertical.toFloat(), defaults)

    /** Modifier.padding with the top and bottom paddings given as whole numbers (app/ui4's ButtonContent). */
    @JvmStatic
    fun N(modifier: Modifier, start: Float, top: Int, end: Float, bottom: Int, defaults: Int): Modifier =
        N(modifier, start, top.toFloat(), end, bottom.toFloat(), defaults)

    /**
     * d PaddingValues(start, top, end, bottom) (app.actions2's timeline track list); the defaults mask
     * leaves a side at 0 (1 start, 2 top, 4 end, 8 bottom).
     */
    @JvmStatic
    fun d(start: Float, top: Int, end: Float, bottom: Int, defaults: Int): PaddingValues = PaddingValues(
        start = if ((defaults and 1) != 0) 0.dp else start.dp,
        top = if ((defaults and 2) != 0) 0.dp else top.dp,
        end = if ((defaults and 4) != 0) 0.dp else end.dp,
        bottom = if ((defaults and 8) != 0) 0.dp else bottom.dp,
    )
    /** PaddingValues.calculateStartPadding / calculateEndPadding (app.swipe.ComposeLambda's kind 1). */
    @JvmStatic
    fun o(padding: PaddingValues, layoutDirection: androidx.compose.ui.unit.LayoutDirection): androidx.compose.ui.unit.Dp =
        padding.calculateStartPadding(layoutDirection)

    @JvmStatic
    fun n(padding: PaddingValues, layoutDirection: androidx.compose.ui.unit.LayoutDirection): androidx.compose.ui.unit.Dp =
        padding.calculateEndPadding(layoutDirection)

    /**
     * app.swipe.ComposeLambda's kind 0: a box under the modifier whose content (BoxScope, composer,
     * changed) is drawn in the text style. The swipe anchors, thresholds and interaction source are
     * handed on by no line, and the defaults mask leaves none out in the only call.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, style: androidx.compose.ui.text.TextStyle?,
        @Suppress("UNUSED_PARAMETER") anchors: app.swipe.SwipeAnchors?,
        @Suppress("UNUSED_PARAMETER") thresholds: app.swipe.SwipeThresholds?,
        @Suppress("UNUSED_PARAMETER") interactionSource: androidx.compose.foundation.interaction.InteractionSource?,
        content: Function3<*, *, *, *>, composer: androidx.compose.runtime.Composer?,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(modifier ?: Modifier) {
                androidx.compose.material3.ProvideTextStyle(style ?: androidx.compose.ui.text.TextStyle.Default) {
                    @Suppress("UNCHECKED_CAST")
                    (content as Function3<androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int, Unit>)
                        .invoke(this, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer!!, 0)
    }
    /** Modifier.background(brush) (ComposeContentLambda's kind 28: its gradient). */
    @JvmStatic
    fun i(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = modifier.background(brush)
}
