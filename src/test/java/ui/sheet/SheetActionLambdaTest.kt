/*
 * Exercises SheetActionLambda, which is built from a numeric kind and two captured values and acts
 * according to that kind when invoked with one argument. Each test builds one kind with small real
 * or hand-built collaborators, invokes it once or a few times, and checks the visible effect:
 * semantics written, callbacks run, placement order, scroll deltas, registry contents, started
 * activities, dispatched events, lifecycle tracking, and engine shutdown on failure. The main
 * looper is idled after each test so posted work does not carry over.
 */
package ui.sheet

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.editor.EmptyAction
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import colors.ColorOption
import events.AssetSelected
import events.EventDispatcher
import app.wrapped.WrappedAsset
import ly.img.engine.Asset
import events.ColorChanged
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scroll.DeltaAccumulator
import scroll.RequesterEntry
import scroll.RequesterRegistryImpl
import scroll.ScrollingLogic
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import lazy.placement.MeasuredItem
import pager.OffsetNode

@RunWith(RobolectricTestRunner::class)
class SheetActionLambdaTest {

    @After
    fun idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun kind0LabelsTheButtonAndItsClickRunsTheCallback() {
        var clicks = 0
        val config = SemanticsConfiguration()
        // Kind 0 treats its argument as a semantics configuration and writes the label as the
        // content description along with a click action.
        SheetActionLambda(0, "Close sheet", { clicks++ }).invoke(config)
        assertEquals(listOf("Close sheet"), config[SemanticsProperties.ContentDescription])
        // The action returns true, which Compose takes to mean the click was handled.
        assertTrue(config[SemanticsActions.OnClick].action!!.invoke())
        assertEquals(1, clicks)
    }

    @Test
    fun kind3HandsOnTheGatheredDeltaAndClearsIt() {
        // Twelve and a half pixels are pending before the call.
        val accumulator = DeltaAccumulator().apply { pendingDelta = 12.5f }
        val delivered = mutableListOf<Any?>()
        // Kind 3 is invoked with null and still delivers the accumulator's pending value.
        SheetActionLambda(3, accumulator, { delta: Any? -> delivered.add(delta) }).invoke(null)
        assertEquals(listOf<Any?>(12.5f), delivered)
        // After delivery the pending delta is back to zero, so the same amount cannot be handed on
        // twice.
        assertEquals(0f, accumulator.pendingDelta)
    }

    /** A placeable of 10 x 10 px that records where it is placed. */
    private class RecordingPlaceable(val name: String, val placed: MutableList<String>) : Placeable() {
        var position: IntOffset? = null

        init {
            measuredSize = IntSize(10, 10)
        }

        /**
         * No alignment lines are provided, so every query answers Unspecified.
         */
        override fun get(alignmentLine: AlignmentLine): Int = AlignmentLine.Unspecified

        /**
         * Storing the position and also appending the name lets a test check both where a
         * placeable went and the order of several placements.
         */
        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
            this.position = position
            placed.add(name)
        }
    }

    /**
     * A placement scope for a 100 px wide left-to-right parent, so relative placement needs no
     * mirroring.
     */
    private val placementScope = object : Placeable.PlacementScope() {
        override val parentWidth: Int get() = 100
        override val parentLayoutDirection: LayoutDirection get() = LayoutDirection.Ltr
    }

    @Test
    fun kind1ShiftsTheContentByTheScaledOffset() {
        val placeable = RecordingPlaceable("content", mutableListOf())
        // The offset node holds 10 with a factor of 1.5, and the content is placed at minus 10 x
        // 1.5 = -15 on x and 0 on y.
        SheetActionLambda(1, placeable, OffsetNode(Animatable(10f), 1.5f)).invoke(placementScope)
        assertEquals(IntOffset(-15, 0), placeable.position)
    }

    @Test
    fun kind2ReversesTheDeltaAndTheConsumedPart() {
        // This scroll scope consumes half of every delta it receives, so the result shows how much
        // of the input was used.
        val halfScope = object : ScrollScope {
            override fun scrollBy(pixels: Float): Float = pixels / 2
        }
        // Halving a 10 px vertical delta gives 5 consumed on y and nothing on x, reported with the
        // same sign as the input.
        val consumed = SheetActionLambda(2, ScrollingLogic(Orientation.Vertical, true), halfScope).invoke(Offset(0f, 10f)) as Offset
        assertEquals(0f, consumed.x, 0f)
        assertEquals(5f, consumed.y, 0f)
    }

    @Test
    fun kind4PlacesTheSelectedItemLast() {
        val placed = mutableListOf<String>()
        fun item(name: String) = object : MeasuredItem {
            override fun place(scope: Placeable.PlacementScope) {
                placed.add(name)
            }
        }
        val selected = item("b")
        // Items a, b and c are passed in list order with b selected; kind 4 places a and c first
        // and the selected b last.
        SheetActionLambda(4, listOf(item("a"), selected, item("c")), selected).invoke(placementScope)
        assertEquals(listOf("a", "c", "b"), placed)
    }

    @Test
    fun kind6KeepsTheEntryRegisteredUntilDisposed() {
        val registry = RequesterRegistryImpl()
        val entry = RequesterEntry(null)
        // DisposableEffectScope is constructed directly, so the effect runs without any
        // composition; kind 6 registers the entry at once and returns a disposable result.
        val result = SheetActionLambda(6, registry, entry).invoke(DisposableEffectScope())
        assertEquals(listOf(entry), registry.modifiers)
        (result as androidx.compose.runtime.DisposableEffectResult).dispose()
        // Disposing removes the entry again, leaving the registry empty.
        assertTrue(registry.modifiers.isEmpty())
    }

    @Test
    fun kind7OpensOnlyTheTappedLink() {
        // A real activity is used so the uri handler can start an activity that the shadow
        // records.
        val context = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val text = buildAnnotatedString {
            append("See ")
            // The annotation covers only the word after the four-character prefix, offsets 4 up to
            // 8.
            pushStringAnnotation("URL", "https://example.com/help")
            append("help")
            pop()
        }
        val lambda = SheetActionLambda(7, text, AndroidUriHandler(context))
        // Offset 1 falls in the unannotated prefix, so nothing is opened.
        lambda.invoke(1)
        assertNull(shadowOf(context).nextStartedActivity)
        // Offset 5 lies inside the annotated word, so its link is opened as a view intent.
        lambda.invoke(5)
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.com/help"), intent.data)
    }

    @Test
    fun kind8SendsTheAssetThenClosesTheSheet() {
        val steps = mutableListOf<Any?>()
        val asset = WrappedAsset(Asset(null, id = "sticker-1"))
        // The dispatcher and the close callback write to the same list, which records their
        // relative order.
        SheetActionLambda(8, EventDispatcher { steps.add(it) }, { steps.add("close") }).invoke(asset)
        assertEquals(listOf<Any?>(AssetSelected(asset, false), "close"), steps)
    }

    @Test
    fun kind10FollowsTheOwnersLifecycleUntilDisposed() {
        val owner = object : LifecycleOwner {
            // createUnsafe leaves out the main-thread check, so lifecycle events can be pushed
            // straight from the test.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val state = mutableStateOf<Lifecycle.Event?>(null)
        // Kind 10 starts observing the owner's lifecycle when invoked and stores each event in the
        // state.
        val result = SheetActionLambda(10, owner, state).invoke(DisposableEffectScope())
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertEquals(Lifecycle.Event.ON_START, state.value)
        (result as androidx.compose.runtime.DisposableEffectResult).dispose()
        // After dispose the observer is gone, so ON_RESUME is not recorded and the state still
        // holds ON_START.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(Lifecycle.Event.ON_START, state.value)
    }

    @Test
    fun kind11IgnoresAMissingPick() {
        val picked = mutableListOf<Any?>()
        // The callback is called with null as its first argument and the picked uri as its second.
        val lambda = SheetActionLambda(11, { request: Any?, uri: Any? -> picked.add(request to uri) }, null)
        // A null uri leads to no call at all.
        lambda.invoke(null)
        assertTrue(picked.isEmpty())
        val uri = Uri.parse("content://media/1")
        lambda.invoke(uri)
        assertEquals(listOf<Any?>(null to uri), picked)
    }

    @Test
    fun kind15SendsTheColourThenTheEmptyAction() {
        val events = mutableListOf<Any?>()
        // Kind 15 sends a ColorChanged carrying the option's id and the colour's packed value,
        // followed by the empty action.
        SheetActionLambda(15, { event: Any? -> events.add(event) }, ColorOption("fill")).invoke(androidx.compose.ui.graphics.Color.Red)
        assertEquals(2, events.size)
        assertEquals("fill", (events[0] as ColorChanged).id)
        // Color.value is the packed ULong; toLong keeps its bits so it can be compared with the
        // event's Long colour.
        assertEquals(androidx.compose.ui.graphics.Color.Red.value.toLong(), (events[0] as ColorChanged).color)
        assertEquals(EmptyAction.INSTANCE, events[1])
    }

    @Test
    fun aFailureReleasesTheEngineAndFailsTheCaller() {
        // The application context is swapped in for the engine and put back at the end.
        val previousContext = ApplicationContextHolder.context
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("sheet-failure", false, 1)
        // A native engine is created and marked running so the test can see it stop.
        engine.nativeEngineId = engine.coreApi.createEngine(-1, true, false)
        engine.running.value = true
        val error = IllegalStateException("export failed")
        // suspendCancellableCoroutine hands kind 17 the continuation, and invoking it with the
        // error resumes that continuation with the exception, which runBlocking rethrows and
        // runCatching captures.
        val failure = runCatching {
            runBlocking {
                suspendCancellableCoroutine<Any?> { continuation ->
                    SheetActionLambda(17, engine, continuation).invoke(error)
                }
            }
        }.exceptionOrNull()
        assertEquals("export failed", failure?.message)
        // The running flag is read only after idling the main looper, so shutdown work posted
        // there has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(engine.isRunning)
        ApplicationContextHolder.context = previousContext
    }
}
