/*
 * Robolectric tests for the panels' label, button, tint and image-card contents. The show helper
 * composes content in a new activity and returns its unmerged semantics root, so one test can call
 * it several times. Texts and content descriptions are read from the flattened tree. The tint test
 * captures LocalContentColor inside the tinted content. The image-card test loads a real PNG and a
 * missing file and polls the card's load state.
 */
package app.ui4

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.camera.CameraScreenReader
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui3.DisabledContentTint
import app.ui3.EditAction
import app.ui3.GradientCardContent
import java.io.File
import app.ui3.StringResourceLabel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The panels' label, button and card contents, composed as their lambda holders hand them on. */
@RunWith(RobolectricTestRunner::class)
class PanelLabelsTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a new activity on each call, so each shown content gets a root of its own.
     */
    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if no Compose root view is found.
        return (CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Text values of every node in pre-order; getOrElse supplies an empty list when a node has
     * none.
     */
    private fun texts(root: SemanticsNode) =
        nodes(root).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * Content descriptions of every node in pre-order, used where the labels show icons rather
     * than text.
     */
    private fun descriptions(root: SemanticsNode) =
        nodes(root).flatMap { n -> n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }

    @Test
    fun theButtonContentsShowTheirLabelsAndTheErrorRow() {
        val label = show { CardLambdas.textButtonContentLambda.invoke(currentComposer, 0) }
        assertEquals(listOf("Add"), texts(label))
        val error = show { CardLambdas.iconButtonContentLambda.invoke(currentComposer, 0) }
        // The icon button's content shows "Assets", which the test name calls the error row.
        assertEquals(listOf("Assets"), texts(error))
    }

    @Test
    fun theResourceLabelsShowTheLabelOfTheirMode() {
        val labels = listOf(
            StringResourceLabel.homeLabel, StringResourceLabel.settingsLabel, StringResourceLabel.profileLabel,
            StringResourceLabel.helpLabel, StringResourceLabel.aboutLabel, StringResourceLabel.exitLabel,
        )
        // All six labels are composed in one root, so their descriptions come out in list order.
        val root = show { labels.forEach { it.renderResourceLabel() } }
        // Home, profile and exit all show "Home", settings and help show "Settings", and only
        // about shows "About".
        assertEquals(listOf("Home", "Settings", "Home", "Settings", "About", "Home"), descriptions(root))
    }

    @Test
    fun theTintFadesDisabledContentAndMarksCheckedContent() {
        val scheme = lightColorScheme()
        // Composes the tint around content that stores the LocalContentColor it sees, and returns
        // that color.
        fun seen(enabled: Boolean, checked: Boolean): Color {
            var color = Color.Unspecified
            val content: @Composable () -> Unit = { color = LocalContentColor.current }
            @Suppress("UNCHECKED_CAST")
            val tint = DisabledContentTint(enabled, checked, content as (Composer, Int) -> Unit, 0)
            show { tint(currentComposer, 0) }
            return color
        }
        // Disabled takes precedence over checked: the content gets onSurface at 0.38 alpha.
        assertEquals(scheme.onSurface.copy(alpha = 0.38f), seen(enabled = false, checked = true))
        // Enabled and checked content gets the primary color.
        assertEquals(scheme.primary, seen(enabled = true, checked = true))
        // Enabled and unchecked content gets plain onSurface.
        assertEquals(scheme.onSurface, seen(enabled = true, checked = false))
    }

    @Test
    fun theImageCardsLoadStateFollowsItsImage() {
        // Shows an image card at 40 dp that reports into a state starting at Loading, then polls
        // until the state changes.
        fun loaded(url: String): EditAction {
            val state = mutableStateOf(EditAction.Loading)
            val card = GradientCardContent(url, 4f, false, state, ContentScale.Crop)
            show { Box(Modifier.size(40.dp)) { with(card) { renderGradientCard() } } }
            // The poll gives up after 10 seconds and returns whatever the state holds, which is
            // still Loading if nothing arrived.
            val end = System.currentTimeMillis() + 10_000
            while (state.value == EditAction.Loading && System.currentTimeMillis() < end) {
                // Real time passes between looper drains, so work done off the main looper can
                // finish and post its result.
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return state.value
        }
        val image = File.createTempFile("card", ".png")
        // Writes an 8 by 8 ARGB bitmap as a PNG, so the first card has a decodable image file.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(EditAction.Success, loaded(image.toURI().toString()))
        // A file that was never written in the same folder makes the card end in Error.
        assertEquals(EditAction.Error, loaded(File(image.parentFile, "missing.png").toURI().toString()))
    }
}
