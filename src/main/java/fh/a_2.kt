package fh

import androidx.compose.material.icons.filled.Add
import android.content.Context
import appcontext.ApplicationContextHolder

/** Binding: the engine's application context (`a`) under the name that SdkUtils sets it by. */
object a_2 {
    var a: Context?
        get() = ApplicationContextHolder.context
        set(value) {
            ApplicationContextHolder.context = value
        }

    /** lazy(initializer): the dock's button ids (DockComposables), each made once on first read. */
    @JvmStatic
    fun a0(initializer: () -> Any): Lazy<Any> = lazy(initializer)

    /**
     * e: the colour row (app.controls.FillControls.colorRow, the fill card's) as the stroke panel calls
     * it: the no-colour swatch ([onNone]), the [colors] (a tap hands [onSelect] the packed colour) and
     * the picker button ([onPick]); Compose colours among [colors] go to the row packed.
     */
    @JvmStatic
    fun e(enabled: Boolean, selected: Long, onNone: Function0<*>, onSelect: Function1<*, *>, onPick: Function0<*>, first: Boolean,
          second: Boolean, colors: List<*>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.controls.FillControls.colorRow(enabled, selected, onNone, onSelect, onPick, first, second,
            colors.map { if (it is androidx.compose.ui.graphics.Color) it.value.toLong() else it }, composer, changed, defaults)

    /** H: the add menu's first item's icon. */
    @JvmStatic
    fun H(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Add

    /**
     * r: the timeline's layout (app.layout.LayoutContent) over its controller, its selection handed to
     * [onEvent]; the list state is the timeline's, which that layout does not read.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun r(timeline: app.timeline.TimelineController, listState: androidx.compose.foundation.lazy.LazyListState, onEvent: Function1<*, *>,
          composer: androidx.compose.runtime.Composer, changed: Int) =
        app.layout.LayoutContent(null, timeline, false, {}, onEvent as (Any?) -> Unit, composer, changed, 1)
}
