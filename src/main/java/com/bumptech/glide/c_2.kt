package com.bumptech.glide

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import compat.ComposeCalls

// Binding (README, "The Compose binding"): an obfuscated facade of Compose functions in compiled
// form: A rememberSaveable, z rememberScrollState, C Modifier.semantics.
object c_2 {
    @JvmStatic
    fun A(inputs: Array<Any?>, saver: Saver<*, *>?, init: Any, composer: Composer, defaults: Int): Any? =
        ComposeCalls.rememberSaveable(inputs, saver, init as Function0<*>, composer, defaults)

    @JvmStatic
    fun z(initial: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): ScrollState =
        ComposeCalls.rememberScrollState(initial, composer)

    /** A dialog shown while visible (compat.ComposeCalls.dialog): onDismiss, modifier, surface colour, properties, content. */
    @JvmStatic
    fun b(
        visible: Boolean, onDismiss: Function0<*>, modifier: Modifier?, color: Long, properties: androidx.compose.ui.window.DialogProperties?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = ComposeCalls.dialog(visible, onDismiss, modifier, color, properties, content, composer, changed, defaults)

    @JvmStatic
    fun C(modifier: Modifier?, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier!!.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
    }

    /**
     * The visible bounds less a view's span [top, bottom] (screen y) that a tool panel moved over
     * them: a view in the lower half cuts the bottom off, one in the upper half the top
     * (LegacyObviLixToolPanel, ObviLixToolPanel, TextToolPanel, after lifting the view).
     */
    @JvmStatic
    fun m(bounds: android.graphics.Rect, top: Float, bottom: Float) {
        if (top > bounds.centerY()) {
            bounds.bottom = minOf(bounds.bottom, top.toInt())
        } else {
            bounds.top = maxOf(bounds.top, bottom.toInt())
        }
    }

    /** The value, or the point nearest to it when [snap] is set and that point is within [distance]. */
    @JvmStatic
    fun y(value: Long, distance: Float, snap: Boolean, points: FloatArray): Float =
        x(value.toFloat(), points, distance, snap, null)

    /**
     * The value, or the point nearest to it when [snap] is set and that point is within [distance]
     * (AudioPlayWindowSliderView snaps a drag to the trim start and 0). The last argument is not
     * read (its callers pass null).
     */
    @JvmStatic
    fun x(value: Float, points: FloatArray, distance: Float, snap: Boolean, @Suppress("UNUSED_PARAMETER") unused: Any?): Float {
        if (!snap) return value
        var result = value
        var nearest = distance
        for (point in points) {
            val d = kotlin.math.abs(point - value)
            if (d <= nearest) {
                nearest = d
                result = point
            }
        }
        return result
    }

    /** foundation's text field context menu area (Kotlin-internal) around a text field's content. */
    @JvmStatic
    fun a(manager: Any, content: Any, composer: Composer, changed: Int) =
        compat.ComposeInternals.contextMenuArea(manager, content, composer, changed)

    /** The distance between two points. */
    @JvmStatic
    fun n(x1: Float, y1: Float, x2: Float, y2: Float): Float = kotlin.math.hypot(x1 - x2, y1 - y2)

    /** rememberScrollState() at the start (PaddingModifier's scroll). */
    @JvmStatic
    fun B(composer: Composer): ScrollState = ComposeCalls.rememberScrollState(0, composer)

    /** Modifier.verticalScroll(state) (PaddingModifier). */
    @JvmStatic
    fun E(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** Modifier.horizontalScroll(state) (the dock's and the inspector bar's rows). */
    @JvmStatic
    fun u(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)
    /** material3's DropdownMenu (com/bumptech/glide/DropdownNames.kt; ContentDispatcher kind 0). */
    @JvmStatic
    fun b(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, properties: androidx.compose.ui.window.PopupProperties?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = dropdownMenu(expanded, onDismissRequest, modifier, offset, properties, content, composer, changed, defaults)

    /** material3's DropdownMenuItem (PanelContent kind 0): text, onClick, modifier, leading and trailing icons, enabled, colours, padding, interaction source. */
    @JvmStatic
    fun c(
        text: Function2<*, *, *>, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?,
        enabled: Boolean, colors: androidx.compose.material3.MenuItemColors?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, composer: Composer, changed: Int, defaults: Int,
    ) = compat.SwipeCalls.dropdownMenuItem(
        text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource, composer, changed, defaults,
    )

    /** Modifier.width(IntrinsicSize.Max): a menu column as wide as its widest row. */
    @JvmStatic
    fun F(modifier: Modifier): Modifier = modifier.width(androidx.compose.foundation.layout.IntrinsicSize.Max)
}
