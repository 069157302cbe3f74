/*
 * Tests the modal sheet's state against a real layout: a 300 px tall sheet is shown through
 * ModalSheet.sheetLayout in a Robolectric activity, and the parent's height yields the anchors
 * Hidden at full height, HalfExpanded at half and Expanded at full height minus 300. The tests
 * move the sheet by callback, by raw drag delta, by a settle coroutine and by a drag-stop handler,
 * then check the current value and the offset. A last test round-trips a state through its saver.
 * State and activity are fields, so each test gets fresh ones, and showSheet must run before scope
 * is used.
 */
@file:OptIn(InternalComposeApi::class)

package ui.sheet

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.activity.ComposeViewHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.BoxLayout
import layout.Sizes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SheetTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * The state starts Hidden, so right after layout the sheet rests at the parent's full height.
     */
    private val state = ModalSheet.createState(tween<Float>(100), HiddenStateFilter, SheetValue.Hidden, true)
    /**
     * Set during composition from the composer's apply context, so launched work runs in the
     * composition's context; reading it before showSheet throws because it is lateinit.
     */
    private lateinit var scope: CoroutineScope

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The sheet (a 300 px column) under a parent of [fullHeight] px. */
    private fun showSheet(): Float {
        // The sheet body is a full-width box 300 px tall.
        val column = composableLambdaInstance(2, true, { _: Any?, composer: Composer, _: Int ->
            BoxLayout.box(Sizes.height(Sizes.fillMaxWidth(Modifier), 300f), composer, 0)
        })
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(1, true, { composer: Composer, _: Int ->
            scope = CoroutineScope(composer.applyCoroutineContext)
            // 0xff000000 shifted left by 32 bits is how Compose packs opaque black as a Color
            // value.
            ModalSheet.sheetLayout(
                column, Modifier, state, RectangleShape, 0f, 0xff000000L shl 32, 0L, true, "Sheet",
                composableLambdaInstance(3, true, { _: Composer, _: Int -> }), composer, 0, 0,
            )
        }))
        idle()
        // The content frame's first child supplies the full height that the anchors are compared
        // against.
        return (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).height).toFloat()
    }

    /**
     * idleFor advances the looper clock by two seconds, well past the 100 ms tween, so animations
     * finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun sheetIsLaidOutUnderTheContentWithItsAnchors() {
        val fullHeight = showSheet()
        // For a 1920 px parent this would give Hidden 1920, HalfExpanded 960 and Expanded 1620.
        assertEquals(
            mapOf(SheetValue.Hidden to fullHeight, SheetValue.HalfExpanded to fullHeight / 2, SheetValue.Expanded to fullHeight - 300f),
            state.animation.anchors(),
        )
        // Starting Hidden, the offset equals the full height and isVisible is false.
        assertEquals(fullHeight, state.draggable.offset(), 0f)
        assertEquals(false, state.isVisible())
    }

    @Test
    fun expandMovesTheSheetToItsTarget() {
        val fullHeight = showSheet()
        // The callback launches the move in scope, and the idle lets the animation complete.
        SheetStateCallback(scope, state).invoke(SheetValue.Expanded)
        idle()
        assertEquals(SheetValue.Expanded, state.animation.currentValue.value)
        assertEquals(fullHeight - 300f, state.draggable.offset(), 0.5f)
    }

    @Test
    fun dragMovesTheShownSheetByItsDelta() {
        val fullHeight = showSheet()
        SheetStateCallback(scope, state).invoke(SheetValue.HalfExpanded)
        idle()
        // A raw delta of -20 moves the sheet up from half height, for example from 960 to 940.
        state.animation.draggableState.dispatchRawDelta(-20f)
        idle()
        assertEquals(fullHeight / 2 - 20f, state.draggable.offset(), 0.5f)
    }

    @Test
    fun settleRestsAtItsTargetAndADragsEndAtTheNearAnchor() {
        val fullHeight = showSheet()
        // Settling to HalfExpanded runs as a coroutine in the composition's scope.
        scope.launch { SheetSettleCoroutine(state, SheetValue.HalfExpanded, 0f).run() }
        idle()
        assertEquals(SheetValue.HalfExpanded, state.animation.currentValue.value)
        state.animation.draggableState.dispatchRawDelta(-20f)
        // Ending the drag with zero velocity from 940 returns the sheet to 960, the nearest
        // anchor, rather than to 1620 or 1920.
        scope.launch { SheetDragStoppedHandler(state.animation, null).invoke(this, 0f) }
        idle()
        assertEquals(SheetValue.HalfExpanded, state.animation.currentValue.value)
        assertEquals(fullHeight / 2, state.draggable.offset(), 0.5f)
    }

    @Test
    fun stateIsSavedAsItsValueAndRestored() {
        val saver = sheetStateSaver(tween<Float>(100), HiddenStateFilter, true)
        val expanded = ModalSheet.createState(tween<Float>(100), HiddenStateFilter, SheetValue.Expanded, true)
        // The SaverScope accepts every value, and saving yields only the sheet value, Expanded.
        val saved = with(saver) { SaverScope { true }.save(expanded) }
        assertEquals(SheetValue.Expanded, saved)
        // Restoring builds a new state whose current value is the saved one.
        assertEquals(SheetValue.Expanded, saver.restore(saved!!)!!.animation.currentValue.value)
        // With no saved value, the factory yields a state that starts Hidden.
        assertEquals(SheetValue.Hidden, SheetStateFactory(tween<Float>(100), HiddenStateFilter, true).invoke().let { (it as SheetState).animation.currentValue.value })
    }
}
