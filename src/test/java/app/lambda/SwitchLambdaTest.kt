/*
 * Each test builds a SwitchLambda from three arguments and a kind number, calls invoke once, and
 * checks the effects on the states, callbacks and objects it was given. Kind 17 compares a slider
 * with a stored float state. Kind 21 submits a draft and clears a text field. Kind 0 adds two
 * offsets. Kind 13 closes a viewer and finishes the activity.
 */
package app.lambda

import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import drafts.Draft
import events.ValueCommitted
import intents.SubmitText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.ReleasableResource
import viewer.ViewerModel
import viewer.ViewerState

/** SwitchLambda's kinds that hold a rule of their own (built with the constructor that keeps the argument order). */
@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun aSliderCommitsOnlyWhenItsValueDiffersFromTheStoredOne() {
        val events = mutableListOf<Any?>()
        val callback = { event: Any? -> events += event }
        val slider = SliderState(value = 0.5f)
        // The stored 0.5 equals the slider's 0.5, so the callback receives nothing.
        SwitchLambda(slider, callback, mutableStateOf(0.5f) as Any?, 17).invoke()
        assertEquals(emptyList<Any?>(), events)
        // A stored 0.25 differs from the slider's 0.5, so exactly one ValueCommitted.INSTANCE
        // reaches the callback.
        SwitchLambda(slider, callback, mutableStateOf(0.25f) as Any?, 17).invoke()
        assertEquals(listOf<Any?>(ValueCommitted.INSTANCE), events)
    }

    @Test
    fun aSubmitClearsTheFieldAndHandsOnTheDraftsText() {
        val events = mutableListOf<Any?>()
        // The field starts with "hello", the cursor after its fifth character and a composition
        // range over all five characters.
        val field = mutableStateOf<Any?>(TextFieldValue("hello", TextRange(5), TextRange(0, 5)))
        SwitchLambda({ event: Any? -> events += event }, Draft("hello there"), field as Any?, 21).invoke()
        val value = field.value as TextFieldValue
        assertEquals("", value.text)
        // After the submit both the text and the selection are empty, collapsed at 0.
        assertEquals(TextRange(0, 0), value.selection)
        // The submitted text comes from the Draft, "hello there", not from the field's "hello".
        assertEquals(listOf<Any?>(SubmitText("hello there")), events)
    }

    @Test
    fun theCentreIsUnspecifiedUnlessBothOffsetsAre() {
        // The source state holds a one-argument function that returns Offset(3, 4) whatever it is
        // given.
        val source = mutableStateOf<Any?>({ _: Any? -> Offset(3f, 4f) })
        val current = mutableStateOf<Any?>(Offset.Unspecified)
        // While current is Unspecified, the result is Unspecified too.
        assertEquals(Offset.Unspecified, SwitchLambda(Density(1f), source, current as Any?, 0).invoke())
        current.value = Offset(1f, 1f)
        // Once current is (1, 1), the result is (3 + 1, 4 + 1) = (4, 5).
        assertEquals(Offset(4f, 5f), SwitchLambda(Density(1f), source, current as Any?, 0).invoke())
    }

    @Test
    fun closingAViewerClosesItsResourceEmptiesItsItemsAndFinishesTheActivity() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The state starts with the items a and b. Only that list is expected to change, and the
        // other four fields must stay the same.
        val model = ViewerModel(ViewerState(null, listOf("a", "b"), 7L, true, null))
        var closed = 0
        // The counter records how often the resource's release runs, and exactly once is expected.
        model.resourceHolder.value = ReleasableResource { closed++ }
        val visible = mutableStateOf<Any?>(true)
        SwitchLambda(model, activity, visible as Any?, 13).invoke()
        assertEquals(false, visible.value)
        assertEquals(1, closed)
        assertNull(model.resourceHolder.value)
        // The items become an empty list while 7L and true are kept.
        assertEquals(ViewerState(null, emptyList(), 7L, true, null), model.state())
        assertTrue(activity.isFinishing)
    }
}
