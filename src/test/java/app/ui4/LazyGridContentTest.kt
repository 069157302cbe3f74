/*
 * Robolectric tests for LazyGridContent, the asset grid of an upload source. The content is placed
 * inside a two-column LazyVerticalGrid through GridScope, then the Compose view is measured and
 * laid out at a fixed size, and the flattened semantics tree is read. With assets, the filter
 * header's "Add" comes first, followed by one clickable cell per asset in order. With no assets,
 * nothing shows.
 */
package app.ui4

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.assets.model.AssetFilter
import app.assets.model.AssetType
import app.camera.CameraScreenReader
import app.ui.grid.GridScope
import app.ui5.LoadedAssets
import app.ui5.LoaderState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The asset grid of an upload source: the filter header, then one cell per loaded asset that acts when tapped. */
@RunWith(RobolectricTestRunner::class)
class LazyGridContentTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun theGridShowsTheHeaderAndItsAssets() {
        val source = AssetFilter("ly.img.image.upload", "image/*")
        val clicked = ArrayList<Any?>()
        // The arguments are a loader state with two assets, the upload filter, the asset type, a
        // no-op callback, 2, a callback that records clicked assets, another no-op, padding held
        // in state, and a lazily built Modifier.
        val content = LazyGridContent(LoaderState(LoadedAssets(listOf("first", "second"))), source, AssetType.Image,
            { _: Any?, _: Any? -> Unit }, 2, { asset: Any? -> clicked.add(asset) }, { _: Any? -> Unit },
            mutableStateOf(PaddingValues(4.dp)), lazy { Modifier })
        // GridScope wraps the grid's scope so the content can add its items to it.
        activity.setContent { LazyVerticalGrid(GridCells.Fixed(2)) { content.invoke(GridScope(this)) } }
        shadowOf(Looper.getMainLooper()).idle()
        // A lazy grid composes only the items that fit its measured size, so the root is measured
        // and laid out at a fixed 800 by 1200 before its tree is read.
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!
        val view = root as View
        // Marks the view as needing layout, so the measure below is not skipped as unchanged.
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 800, 1200)
        // Lets the items composed by the new layout reach the semantics tree.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        // The header's text comes before the assets, which keep the order of the loaded list.
        assertEquals(listOf("Add", "first", "second"), shown.flatMap { texts(it) })
        // Picks the first clickable node whose subtree holds exactly the text "second", which is
        // that asset's cell.
        val second = shown.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { texts(it) == listOf("second") } }
        second.config[SemanticsActions.OnClick].action!!.invoke()
        // The cell passes its own asset to the click callback.
        assertEquals(listOf<Any?>("second"), clicked)
    }

    @Test
    fun anEmptySourceShowsNoHeader() {
        val content = LazyGridContent(LoaderState(LoadedAssets(emptyList<Any?>())), AssetFilter("ly.img.image.upload", "image/*"),
            AssetType.Image, { _: Any?, _: Any? -> Unit }, 2, { _: Any? -> Unit }, { _: Any? -> Unit },
            mutableStateOf(PaddingValues(4.dp)), lazy { Modifier })
        activity.setContent { LazyVerticalGrid(GridCells.Fixed(2)) { content.invoke(GridScope(this)) } }
        shadowOf(Looper.getMainLooper()).idle()
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!
        (root as View).measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 800, 1200)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        // No texts at all: the header does not show for an empty source, and there are no cells.
        assertEquals(emptyList<String>(), shown.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } })
    }
}
