/*
 * Covers two kinds of ComposeLambda. Kind 1 is run with no composer; it turns window insets in
 * pixels into the PaddingValues handed to a content callback, and a fake RTL MeasureScope at
 * density 2 fixes the units and direction. Kind 3 is composed in a real activity around an Entry
 * and a content callback. Its single clickable must show the content's text, and its tap and
 * long-press callbacks must both receive the entry, in that order.
 */
package app.swipe

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import app.panel.Entry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ComposeLambda's kind 1 (the content's padding from the window insets) and kind 3 (an entry's item). */
@RunWith(RobolectricTestRunner::class)
class ComposeLambdaTest {
    /**
     * Composition and clicks post work to the main looper; it is drained so that none of it
     * carries into the next test.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Density 2 halves every pixel value into dp, and Rtl makes the start side the right one.
     */
    private val scope = object : MeasureScope {
        override val density = 2f
        override val fontScale = 1f
        override val layoutDirection = LayoutDirection.Rtl
    }

    /** Runs kind 1 with the insets (left 10, top 20, right 30, bottom 40 px at density 2) and gives the padding its content gets. */
    private fun padding(topItems: List<Any>, topPadding: Int, bottomItems: List<Any>, bottomPadding: Int?): PaddingValues {
        // Captured from the content callback; it stays null if kind 1 never calls its content.
        var handed: PaddingValues? = null
        // Only the first argument is used; it must be PaddingValues or the cast throws.
        val content = { padding: Any?, _: Any?, _: Any? -> handed = padding as PaddingValues }
        // The composer is null, so this path has to produce the padding without composing
        // anything.
        ComposeLambda(WindowInsets(10, 20, 30, 40), scope, ArrayList(topItems), topPadding, ArrayList(bottomItems), bottomPadding, content, 0)
            .invoke(null, 0)
        // The !! throws if the content was never called, which fails the test.
        return handed!!
    }

    @Test
    fun withoutItemsTheInsetsPadTheContent() {
        // With no items, top is the 20 px inset / 2 = 10 dp and bottom is 40 px / 2 = 20 dp; the
        // 48 and 96 given are not used.
        val padding = padding(emptyList(), 48, emptyList(), 96)
        assertEquals(listOf(10.dp, 20.dp), listOf(padding.calculateTopPadding(), padding.calculateBottomPadding()))
        // Right to left: the start is the right inset.
        assertEquals(listOf(15.dp, 5.dp), listOf(padding.calculateLeftPadding(LayoutDirection.Ltr), padding.calculateRightPadding(LayoutDirection.Ltr)))
    }

    @Test
    fun topAndBottomItemsTakeTheGivenPaddings() {
        val padding = padding(listOf("top"), 48, listOf("bottom"), 96)
        // The given paddings are in px as well: 48 / 2 = 24 dp top and 96 / 2 = 48 dp bottom.
        assertEquals(listOf(24.dp, 48.dp), listOf(padding.calculateTopPadding(), padding.calculateBottomPadding()))
        // Bottom items without a bottom padding: the insets' bottom.
        assertEquals(20.dp, padding(listOf("top"), 48, listOf("bottom"), null).calculateBottomPadding())
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    @Test
    fun anEntrysItemShowsItsContentAndATapOrLongPressHandsTheEntryOn() {
        val entry = Entry("Sticker")
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The second argument is the entry being shown. The composable text lambda is cast
            // through Any to a plain Function2 and invoked with the composer and changed 0, which
            // is how compiled code calls it.
            val content = { _: Any?, item: Any?, composer: Any?, _: Any? ->
                val text: @androidx.compose.runtime.Composable () -> Unit = { Text((item as Entry).label) }
                @Suppress("UNCHECKED_CAST")
                (text as Any as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(composer, 0)
            }
            // Arguments: entry, modifier, tap callback, alignment, long-press callback, content,
            // two zero masks, and kind 3 last.
            ComposeLambda(
                entry, Modifier, { e: Any? -> events += "tap ${(e as Entry).label}" }, Alignment.Center,
                { e: Any? -> events += "long ${(e as Entry).label}" }, content, 0, 0, 3,
            ).invoke(currentComposer, 0)
        }
        // Lets setContent's posted composition run before the view is measured.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // Forces a full measure and layout at a fixed 1080 by 1920 px so that semantics positions
        // and nodes exist.
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        val root = (CameraScreenReader.find(view, ViewRootForTest::class.java) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // single() fails unless the item is the only clickable node.
        val item = clickables(root).single()
        assertEquals(listOf("Sticker"), texts(item))
        item.config[SemanticsActions.OnClick].action!!()
        // Both actions run synchronously here; the idle that follows drains anything they posted.
        item.config[SemanticsActions.OnLongClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // The order shows the tap ran before the long press, and both received the same entry.
        assertEquals(listOf("tap Sticker", "long Sticker"), events)
    }
}
