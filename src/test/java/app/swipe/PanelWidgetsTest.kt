/*
 * Composes the panel widgets, each built as a restart lambda and invoked with the current
 * composer, and inspects the resulting unmerged semantics tree. The lambdas covered are
 * ContentDispatcher, TextFieldLambda, BoxWrapper and three PanelContent constructors. Colors are
 * passed as Long bit patterns and content as plain Function2 or Function3 objects, the way
 * compiled callers hand them on. Each test checks the visible text in tree order and runs every
 * click action through semantics to confirm it reaches the test's own callback.
 */
package app.swipe

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextStyle
import app.camera.CameraScreenReader
import compat.ComposeCalls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The panels' top bar, button face and fields, each composed through the restart lambda that re-invokes it. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class PanelWidgetsTest {
    /**
     * Compose's Color holds its bits in a ULong; toLong keeps the same 64 bits so the lambdas can
     * take the color as a Long.
     */
    private val red = Color.Red.value.toLong()

    /**
     * Composition and clicks post work to the main looper; it is drained so that nothing leaks
     * into the next test.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unlike the other tests, this one does no manual measure or layout; it only drains the looper
     * before reading the unmerged semantics root.
     */
    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return (CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Pre-order list of every node in the subtree, the node itself included.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Nodes without a Text entry add nothing, so the result is every text in tree order.
     */
    private fun texts(root: SemanticsNode) =
        nodes(root).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun clickables(root: SemanticsNode) = nodes(root).filter { SemanticsActions.OnClick in it.config }

    @Test
    fun theTopBarShowsItsTitleAndItsCloseButtonReachesTheCaller() {
        var closed = 0
        val events = mutableListOf<Any?>()
        // Arguments: color, title, a flag, the close callback, an event sink, a no-op, and two
        // zero masks.
        val restart = ContentDispatcher(red, "Adjust", true, { closed++ }, { e: Any? -> events += e }, { _: Any? -> Unit }, 0, 0)
        val root = show { restart(currentComposer, 0) }
        assertTrue(texts(root).contains("Adjust"))
        // The first clickable in pre-order is taken as the close button, and its click must reach
        // the close callback exactly once.
        clickables(root).first().config[SemanticsActions.OnClick].action!!()
        assertEquals(1, closed)
    }

    @Test
    fun theFieldsShowTheirContentAndThePlainFieldsClickReachesTheCaller() {
        var opened = 0
        val width: @Composable () -> Unit = { Text("Width") }
        val height: @Composable () -> Unit = { Text("Height") }
        val root = show {
            Row {
                // Kinds 0 and 1 take the RowScope and a composable cast to Function2 as their
                // content.
                TextFieldLambda(0, this, red, true, width as (Composer, Int) -> Unit, 0)(currentComposer, 0)
                // The same flags as kind 0, with the "Height" content.
                TextFieldLambda(1, this, red, true, height as (Composer, Int) -> Unit, 0)(currentComposer, 0)
            }
            // Kind 2 takes a string and a click callback instead of a scope and content.
            TextFieldLambda(2, "Name", red, true, { opened++ }, 0)(currentComposer, 0)
        }
        assertEquals(listOf("Width", "Height", "Name"), texts(root))
        // single() requires that only the kind 2 field is clickable.
        clickables(root).single().config[SemanticsActions.OnClick].action!!()
        assertEquals(1, opened)
    }

    @Test
    fun theButtonFaceShowsItsLabel() {
        // The row's content as the compiled callers hand it on: a plain Function3 of the scope, composer and flags.
        val label = object : Function3<Any?, Any?, Any?, Any?> {
            override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
                ComposeCalls.text("Apply", Modifier, Color.White.value.toLong(), TextStyle.Default, composer as Composer)
        }
        val root = show {
            // Arguments: modifier, 4 percent rounded shape, background and content colors as Long,
            // three floats, padding, the label Function3, and two zero masks.
            BoxWrapper(
                Modifier, RoundedCornerShape(4), red, Color.White.value.toLong(), 0f, 0f, 40f, PaddingValues(),
                label, 0, 0,
            )(currentComposer, 0)
        }
        assertEquals(listOf("Apply"), texts(root))
    }

    /**
     * Wraps a text call as a Function2 of composer and changed; the changed mask is ignored.
     */
    private fun label(text: String): (Composer, Int) -> Unit =
        { c, _ -> ComposeCalls.text(text, Modifier, Color.Black.value.toLong(), TextStyle.Default, c) }

    /**
     * An empty Function3 content used wherever actions or menu content must be present but show
     * nothing.
     */
    private object NoActions : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun thePanelsMenuItemButtonAndBarShowTheirLabelsAndTheClicksReachTheCaller() {
        val clicks = mutableListOf<String>()
        val black = Color.Black
        val buttonLabel = object : Function3<Any?, Any?, Any?, Any?> {
            override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
                ComposeCalls.text("Apply", Modifier, black.value.toLong(), TextStyle.Default, composer as Composer)
        }
        val none: (Composer, Int) -> Unit = { _, _ -> }
        val root = show {
            Column {
                // The top bar form: modifier, title, style, flag, navigation icon, actions,
                // insets, colors, masks.
                PanelContent(
                    Modifier, label("Adjust"), TextStyle.Default, false, none, NoActions, WindowInsets(0),
                    TopAppBarDefaults.topAppBarColors(), 0, 0,
                )(currentComposer, 0)
                // The menu item form: label, click callback, modifier, two icon slots, enabled
                // flag, colors, padding, a null argument, masks.
                PanelContent(
                    label("Crop"), { clicks += "Crop" }, Modifier, none, none, true,
                    MenuItemColors(black, black, black, black, black, black), PaddingValues(), null, 0, 0,
                )(currentComposer, 0)
                // The button form: click callback, modifier, enabled, shape, colors, elevation,
                // two nulls, label content, masks.
                PanelContent(
                    { clicks += "Apply" }, Modifier, true, ButtonDefaults.shape, ButtonDefaults.buttonColors(), ButtonDefaults.buttonElevation(),
                    null, null, buttonLabel, 0, 0,
                )(currentComposer, 0)
            }
        }
        // Texts appear in Column order: the bar's title, then the menu item, then the button.
        assertEquals(listOf("Adjust", "Crop", "Apply"), texts(root))
        // Every clickable in pre-order is clicked; only the menu item and the button append to
        // clicks, so their order follows the tree.
        clickables(root).forEach { it.config[SemanticsActions.OnClick].action!!() }
        assertEquals(listOf("Crop", "Apply"), clicks)
    }

    @Test
    fun theDispatchersMenuAndThumbKindsReachMaterial3sOwn() {
        val root = show {
            val colors = androidx.compose.material3.SliderDefaults.colors()
            Column {
                // A closed menu shows nothing; the thumb shows with its modifier's tag.
                ContentDispatcher(false, {}, Modifier, 0L, androidx.compose.ui.window.PopupProperties(), NoActions, 0, 0)(currentComposer, 0)
                // The Long packs two 20f values as raw float bits, one in the high 32 bits and one
                // in the low 32 bits. The mask stops sign extension from spilling into the high
                // half.
                ContentDispatcher(
                    SliderDefaults, androidx.compose.foundation.interaction.MutableInteractionSource(), Modifier.testTag("thumb"), colors, true,
                    (20f.toRawBits().toLong() shl 32) or (20f.toRawBits().toLong() and 0xffffffffL), 0, 0, 1,
                )(currentComposer, 0)
            }
        }
        // Exactly one test tag is found in the tree, the thumb's, which shows the closed menu
        // added no tagged nodes.
        assertEquals(listOf("thumb"), nodes(root).mapNotNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } })
    }
}
