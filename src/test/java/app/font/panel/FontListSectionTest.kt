/*
 * Composes the font list section inside a lazy column, backed by a state that holds the selected
 * font's name, and finds the rows as clickable semantics nodes. The select callback stores an
 * option's typeface name, and the second lambda maps an option to that same name, so the row whose
 * name equals the state is the one marked. A tap on the second row must update the state and move
 * the mark.
 */
package app.font.panel

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import app.camera.CameraScreenReader
import fonts.FontOption
import ly.img.engine.FontStyle
import ly.img.engine.Typeface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The font panel's font list shows a row per font; a tap selects that font, and its row shows it selected. */
@RunWith(RobolectricTestRunner::class)
class FontListSectionTest {
    /**
     * Leaves no pending Compose work on the shared main looper after each test.
     */
    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun option(name: String) =
        FontOption(Typeface(name, emptyList()), Uri.parse("file:///fonts/$name.ttf"), FontWeight.Normal, FontStyle.NORMAL)

    @Test
    fun theListShowsEachFontAndATapSelectsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val options = listOf(option("Serif"), option("Mono"))
        // The list starts with nothing selected. As Compose state, a write to it recomposes the
        // list.
        val selected = mutableStateOf<String?>(null)
        activity.setContent {
            LazyColumn {
                // The section returns a builder for lazy-list content, which is applied to this
                // column's scope.
                FontListSection(selected.value, options, { selected.value = it.asset.name }, { it.asset.name }, null, null)(this)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        fun rows(): List<SemanticsNode> {
            val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode
            // Walks parents before their children, so rows come in screen order.
            fun clickable(node: SemanticsNode): List<SemanticsNode> =
                (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap { clickable(it) }
            return clickable(root)
        }
        fun texts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

        // Texts are gathered row by row, so a row showing more than one text would break this
        // order.
        assertEquals(listOf("Serif", "Mono"), rows().flatMap { texts(it) })
        rows()[1].config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets recomposition run after the state change, before the rows are read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Mono", selected.value)
        // The mark follows the state, moving from nothing selected to only the second row.
        assertEquals(listOf(false, true), rows().map { it.config[SemanticsProperties.Selected] })
    }
}
