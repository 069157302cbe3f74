/*
 * Exercises three unrelated behaviours that share the name FontFileLoader or sit beside it: a
 * keyed copy of a file under a temporary folder, a filter that hands on font entries, and a
 * progress value read from a real LazyColumn. The engine's app context is swapped for the
 * Robolectric application before each test and put back after it. The progress test builds a
 * Compose activity, forces a layout, and then reads the list's visible items before computing
 * anything.
 */
package ui.support

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import fonts.FontOption
import ly.img.android.pesdk.utils.x0
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/**
 * The font file loader: a file copied once per key (kind 1), the font entry filter (kind 3) and a
 * lazy list's paging progress (kind 2).
 */
@RunWith(RobolectricTestRunner::class)
class FontFileLoaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Holds whatever context the engine had before the test, so restoreContext can put it back and
     * later tests see it unchanged.
     */
    private var previousContext: android.content.Context? = null

    @Before
    fun setContext() {
        previousContext = app.editor.engine.appContext
        // The code under test reads this context, so it must be set before any test body runs.
        app.editor.engine.appContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun restoreContext() {
        app.editor.engine.appContext = previousContext
        // Drains messages posted to the main looper during the test so none run inside the next
        // test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aKeysFileIsCopiedOnceAndLaterCallsGetTheCopy() {
        // The source starts as "first" so the second call can tell whether the target was copied
        // again.
        val source = folder.newFile("font.ttf").apply { writeText("first") }
        // The "fonts" subfolder does not exist yet, so the first call must create it to write the
        // copy.
        val target = java.io.File(folder.root, "fonts/copy.ttf")
        // A fresh key each run, so no earlier call in the same JVM has already claimed it.
        val key = UUID.randomUUID().toString()

        // The first call with this key is expected to return the target's Uri and leave a copy of
        // the source there.
        assertEquals(Uri.fromFile(target), x0.b(key, Uri.fromFile(source), target))
        assertEquals("first", target.readText())

        // The source changes, but the same key is used, so the target is expected to keep the
        // first content.
        source.writeText("second")
        assertEquals(Uri.fromFile(target), x0.b(key, Uri.fromFile(source), target))
        assertEquals("first", target.readText())
    }

    @Test
    fun onlyEntriesThatDifferFromTheNameWeightOrStyleAreHandedOn() {
        // The reference entry: name Roboto, weight 700, italic.
        val font = FontOption(
            ly.img.engine.Typeface("Roboto", emptyList()), Uri.parse("file:///roboto.ttf"),
            FontWeight(700), ly.img.engine.FontStyle.ITALIC,
        )
        val handed = mutableListOf<String>()
        // Each call builds a filter for one name, weight and style; the callback records the label
        // only when the entry is handed on.
        fun filter(name: String?, weight: ly.img.engine.FontWeight?, style: ly.img.engine.FontStyle?, label: String) =
            FontFileLoader(font, name, weight, style, { _: Any? -> handed += label }).invoke()

        // Engine BOLD is treated as the same as weight 700, so this matches on every field and is
        // not handed on.
        filter("Roboto", ly.img.engine.FontWeight.BOLD, ly.img.engine.FontStyle.ITALIC, "same")
        // A null weight and a null style match any value, so only the name is compared here, and
        // it is equal.
        filter("Roboto", null, null, "any weight and style")
        filter("Lato", null, null, "other name")
        filter("Roboto", ly.img.engine.FontWeight.NORMAL, null, "other weight")
        filter("Roboto", null, ly.img.engine.FontStyle.NORMAL, "other style")

        // The labels come in call order, one for each case that differed in name, weight or style.
        assertEquals(listOf("other name", "other weight", "other style"), handed)
    }

    @Test
    fun theProgressIsThePagePlusItsScrolledFractionOverThePagesScaledBelowTheThreshold() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var list: LazyListState
        activity.setContent {
            // Starts at item 2, scrolled 50 px into it, so item 2 is half hidden and item 3 half
            // shown.
            list = rememberLazyListState(2, 50)
            // Converts 100 px to dp at the current density, so the list and each item are exactly
            // 100 px tall.
            val side = with(LocalDensity.current) { 100.toDp() }
            LazyColumn(Modifier.size(side), state = list) { items(5) { Box(Modifier.size(side)) } }
        }
        val view = activity.window.decorView
        // The first idle composes the content; the list has no layout info until it is measured.
        shadowOf(Looper.getMainLooper()).idle()
        view.forceLayout()
        // The decor view is measured and laid out at a fixed 1080 x 1920, so the list gets its 100
        // px size without relying on a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        // A second idle lets the list publish its measured visible items.
        shadowOf(Looper.getMainLooper()).idle()

        // The first visible item is item 2, which is half scrolled at this point.
        val current = mutableStateOf<Any?>(list.layoutInfo.visibleItemsInfo.first())
        fun progress(offset: Float, threshold: Float, reversed: Boolean) =
            FontFileLoader(list, current, mutableStateOf(offset), mutableStateOf(threshold), mutableStateOf(reversed), 2).invoke() as Float

        // Page 2 scrolled by half of its 100 px, of 5 pages: 0.5.
        assertEquals(0.5f, progress(1f, 0.5f, false), 0.0001f)
        // Below the threshold the progress is scaled by (1 - threshold) over what is visible.
        assertEquals(0.25f, progress(0f, 0.5f, false), 0.0001f)
        // Reversed, it is what is visible less the progress.
        assertEquals(-0.1f, progress(0.6f, 0.5f, true), 0.0001f)
        // With no current item, the progress is expected to be 0 whatever the offset.
        current.value = null
        assertEquals(0f, progress(1f, 0.5f, false), 0.0001f)
    }
}
