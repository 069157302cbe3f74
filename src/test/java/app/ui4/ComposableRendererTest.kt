/*
 * Robolectric tests for two contents drawn by ComposableRenderer. The last constructor argument is
 * 0 for the filter header and 1 for the font size step. Each test composes the renderer, checks
 * its one text, then clicks its first clickable node and checks what the callback received.
 */
package app.ui4

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.assets.model.AssetFilter
import app.assets.model.AssetType
import app.camera.CameraScreenReader
import app.font.panel.FontSize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The filter header and the font size control show and act. */
@RunWith(RobolectricTestRunner::class)
class ComposableRendererTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Drains the looper first, so the tree that is read reflects the composition that was just
     * set.
     */
    private fun shown(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        return nodes(CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Text values of the given nodes in tree order; nodes without text are skipped.
     */
    private fun texts(nodes: List<SemanticsNode>) = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun theFilterHeaderLaunchesTheSourcesPick() {
        val source = AssetFilter("ly.img.image.upload", "image/*")
        val launched = ArrayList<Any?>()
        // The pick callback records both of its arguments in order, so the assertion sees the MIME
        // type first and then the filter.
        val header = ComposableRenderer(source, AssetType.Image, { mime: Any?, picked: Any? -> launched.add(mime); launched.add(picked) }, 0, 0)
        activity.setContent { header.invoke(currentComposer, 0) }
        val nodes = shown()
        assertEquals(listOf("Add"), texts(nodes))
        // The header has a single clickable node, the Add control.
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // The header passes on the filter's MIME type and the filter object itself.
        assertEquals(listOf<Any?>("image/*", source), launched)
    }

    @Test
    fun theFontSizeControlSelectsItsStep() {
        val chosen = ArrayList<Any?>()
        // The step's chip is labelled with the second size, Large, while Medium is passed as the
        // first argument.
        val step = ComposableRenderer(FontSize.Medium, FontSize.Large, { size: Any? -> chosen.add(size) }, 0, 1)
        activity.setContent { step.invoke(currentComposer, 0) }
        val nodes = shown()
        assertEquals(listOf("Large"), texts(nodes))
        val chip = nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Large is not reported as selected before the tap.
        assertEquals(false, chip.config.getOrNull(SemanticsProperties.Selected))
        chip.config[SemanticsActions.OnClick].action!!.invoke()
        // The tap reports the chip's own size.
        assertEquals(listOf<Any?>(FontSize.Large), chosen)
    }
}
