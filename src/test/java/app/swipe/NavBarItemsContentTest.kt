/*
 * Places the rail items that NavBarItemsContent builds from asset library categories into a
 * Material 3 NavigationRail and inspects them through semantics. Two categories are created from
 * string resources. The test checks each clickable item's text and selected flag, then taps the
 * first item and expects the callback to receive its index. The content lambda is passed through
 * an unchecked cast because the rail takes a ColumnScope composable.
 */
package app.swipe

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.NavigationRail
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.assets.model.AssetQuery
import app.assets.model.AssetType
import app.assets.model.LibraryCategory
import app.assets.model.Sections
import app.camera.CameraScreenReader
import ly.img.android.pesdk.ui.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sources.AssetSource

/** The navigation rail's items over the asset library's category tabs: their titles show, the selected one is marked, and a tap selects. */
@RunWith(RobolectricTestRunner::class)
class NavBarItemsContentTest {
    /**
     * Composition and clicks post work to the main looper; it is drained so that none of it leaks
     * into the next test.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects clickable nodes depth-first, parent before children, so rail items come out in
     * display order.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    /**
     * Collects every Text entry below a node, in tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /** The rail's column content as the rail takes it (an erased cast: the content is a compiled composable lambda). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(content: Any): T = content as T

    /**
     * Builds a category whose title resource also serves as its section title, with the same icon
     * twice and one image query on group 0.
     */
    private fun category(title: Int) = LibraryCategory(
        title, Icons.Filled.Add, Icons.Filled.Add, false,
        Sections(title, listOf(AssetQuery(groupIndex = 0, sourceTypes = listOf(AssetSource("ly.img.image")), assetType = AssetType.Image))),
    )

    @Test
    fun theTabsShowTheirTitlesAndATapSelectsOne() {
        val selected = mutableListOf<Int>()
        val tabs = listOf(category(R.string.asset_library_section_title), category(R.string.asset_library_empty))
        // The trailing lambda records the index the content hands back on a tap.
        val content = NavBarItemsContent(1, 0, tabs) { selected += it }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // erased lets the compiled content object pass as the rail's ColumnScope content.
        activity.setContent { NavigationRail(content = erased(content)) }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // Forces a full measure and layout at 1080 by 1920 px so that the rail's semantics nodes
        // exist.
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        val root = (CameraScreenReader.find(view, ViewRootForTest::class.java) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val items = clickables(root)
        // The two string resources resolve to these titles, one per clickable item, in the order
        // the tabs were listed.
        assertEquals(listOf(listOf("Assets"), listOf("Nothing here yet")), items.map { texts(it) })
        // Only the second tab, index 1, is marked selected.
        assertEquals(listOf(false, true), items.map { it.config[SemanticsProperties.Selected] })

        // Tapping the first item must report index 0 and nothing else.
        items[0].config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), selected)
    }
}
