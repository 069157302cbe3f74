/*
 * Renders AssetGridPlaceholder for each asset type and measures the skeleton blocks it lays out.
 * The file-level suppressions let the test reach Compose's internal LayoutNode tree. From that
 * tree, cells collects the leaves that carry a background modifier. Each test compares the count
 * of those leaves and their measured width-to-height ratios.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.picker.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import app.assets.model.AssetType
import app.compose.util.AppHelpers
import assetgrid.GridState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The asset grid's placeholder shows the picker's skeletons: square cells (GridItemLambda) in its grid and
 * in its one row, lines and thumbnails (SkeletonContent) in its audio and text rows.
 */
@RunWith(RobolectricTestRunner::class)
class SkeletonGridTest {
    /**
     * One activity is shared, and each show call replaces its content, so only the latest
     * placeholder is measured.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /** The layout nodes that draw a skeleton block: a leaf with a background. */
    private fun cells(node: LayoutNode, into: MutableList<LayoutNode> = ArrayList()): List<LayoutNode> {
        // Matched by the modifier element's simple class name, and only on leaves, so containers
        // that also draw a background are never counted.
        if (node.children.isEmpty() && node.getModifierInfo().any { it.modifier.javaClass.simpleName == "BackgroundElement" }) into.add(node)
        node.children.forEach { cells(it, into) }
        return into
    }

    private fun show(assetType: AssetType, showGrid: Boolean): List<LayoutNode> {
        activity.setContent { AppHelpers.AssetGridPlaceholder(GridState.Empty, assetType, showGrid, currentComposer, 0, 0) }
        // Idling lets composition, measurement and layout run before the node tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The host view is cast to Owner to reach the root LayoutNode of the composition.
        return cells((content.getChildAt(0) as Owner).root)
    }

    @Test
    fun imagesShowThreeSquareCellsInARowAndVideosARowOfSquareCells() {
        val grid = show(AssetType.Image, true)
        assertEquals(3, grid.size)
        assertTrue(grid.all { it.width > 0 && it.width == it.height })

        val row = show(AssetType.Video, false)
        assertTrue(row.isNotEmpty())
        assertTrue(row.all { it.width > 0 && it.width == it.height && it.height == row[0].height })
    }

    @Test
    fun audioRowsShowAThumbnailAndAShortLineAndTextRowsALongLine() {
        val audio = show(AssetType.Audio, false)
        assertEquals(3, audio.count { it.width > 0 && it.width == it.height })
        // A block five times as wide as it is high, say 100 by 20 px, is the short line; three of
        // them beside three square thumbnails make six blocks in all.
        assertEquals(3, audio.count { it.width == 5 * it.height })
        assertEquals(6, audio.size)

        val text = show(AssetType.Text, false)
        assertEquals(3, text.size)
        // 3·width = 20·height means a width-to-height ratio of 20 to 3, for example 200 by 30 px,
        // the long line in each text row.
        assertTrue(text.all { 3 * it.width == 20 * it.height })
    }
}
