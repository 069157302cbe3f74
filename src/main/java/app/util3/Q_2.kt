package app.util3

import androidx.compose.foundation.layout.wrapContentHeight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer

/** Kotlin callers' short names for kotlinx.coroutines flow operators, okio and stdlib helpers. */
object Q_2 {
    /** collectLatest: each new value cancels the action still running for the previous one. */
    suspend fun <T> J(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    /** okio's Source.buffer(). */
    fun B(source: Source): BufferedSource = source.buffer()

    /** okio's Sink.buffer(). */
    @JvmStatic
    fun A(sink: Sink): BufferedSink = sink.buffer()

    /** kotlin-stdlib's TypeIntrinsics.asMutableMap: the map as a MutableMap, or ClassCastException. */
    fun w(map: Any?): MutableMap<Any?, Any?> = kotlin.jvm.internal.TypeIntrinsics.asMutableMap(map)

    /** kotlin-stdlib's mutableListOf(elements): a new mutable list of the elements. */
    fun <T> T0(elements: Array<out T>): MutableList<T> = mutableListOf(*elements)

    /** kotlin-stdlib's listOfNotNull(element): a list of the one element, empty for null (the main menu's absent quick options). */
    @JvmStatic
    fun <T : Any> P0(element: T?): List<T> = listOfNotNull(element)

    /** kotlin-stdlib's listOfNotNull(elements): a list of the elements that are not null, in order. */
    @JvmStatic
    fun <T : Any> Q0(elements: Array<out T?>): List<T> = listOfNotNull(*elements)

    /** A Float state's value (State<Float>.getValue, the delegate's read). */
    fun o(state: androidx.compose.runtime.State<*>): Float = (state.value as Number).toFloat()

    /** A Float mutable state's value (MutableState<Float>.getValue, the delegate's read). */
    fun p(state: androidx.compose.runtime.MutableState<*>): Float = (state.value as Number).toFloat()

    /** A timeline entry's drag amount as shown (entry.animatedDrag): at once while dragged, springing back when [animate]. */
    @Suppress("UNCHECKED_CAST")
    fun r(state: androidx.compose.runtime.MutableState<*>, animate: Boolean, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<Float> =
        entry.EntryCalls.animatedDrag(state as androidx.compose.runtime.MutableState<Any?>, animate, composer)

    /** Sets a timeline entry's drag amount back to 0 when its drag ends (entry.ResetDragEffect). */
    @Suppress("UNCHECKED_CAST")
    fun q(state: androidx.compose.runtime.MutableState<*>, action: drag.DragAction?, composer: androidx.compose.runtime.Composer, changed: Int) =
        entry.EntryCalls.resetDrag(state as androidx.compose.runtime.MutableState<Any?>, action, composer, changed)

    /** lastIndex */
    @JvmStatic
    fun q0(list: List<*>): Int = list.lastIndex

    /** distinctUntilChanged: a value equal to the one before it is not passed on (UpdateFlowCoroutine). */
    fun <T> S(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** A modifier that sizes its element to its content's height (Modifier.wrapContentHeight; the pages grid's cells). */
    fun s(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.wrapContentHeight()

    /**
     * j: a panel's option selector in compiled form (label, current option, enabled, options, selection
     * callback; bit 2 of the defaults mask leaves enabled at true).
     */
    @JvmStatic
    fun j(label: String, selection: Any?, enabled: Boolean, options: List<*>, onSelect: Function1<*, *>,
          composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        compat.PanelCalls.selector(label, selection, if (defaults and 4 != 0) true else enabled, options, onSelect, composer)

    /** m: a text button with an icon before its label (a string id) in compiled form (bit 3 of the mask: the default colour). */
    @JvmStatic
    fun m(label: Int, modifier: androidx.compose.ui.Modifier, icon: androidx.compose.ui.graphics.vector.ImageVector, color: Long,
          onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        compat.PanelCalls.iconTextButton(label, modifier, icon, onClick, composer)
    /** A recording timer option in the timer's menu (ComposeContentLambda's kind 7 restarts it): app.common.CommonComposables.timerMenuItem. */
    @JvmStatic
    fun n(mode: recording.RecordingMode, selected: recording.RecordingMode, onClick: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.common.CommonComposables.timerMenuItem(mode, selected, onClick, composer, changed)

    /** The effect sheet over an lf.d_2 (ComposeContentLambda's kind 13 restarts it). */
    @JvmStatic
    fun e(state: lf.d_2, onEvent: Function1<*, *>, onSelect: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.lazy.restartGroup(-1474815212, 13, state, onEvent, onSelect, composer, changed)
}
