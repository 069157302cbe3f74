/*
 * Renders CanvasMenuPanel in a bare activity with a DockItemCollector whose builder queues two
 * providers, each building a CanvasMenuDivider. The panel hands every collected item to the item
 * style as content. The style records the scope it receives and runs the content as a (composer,
 * changed) function. The divider's modifier provider records its name when called, so the drawn
 * list shows which items were rendered and in what order.
 */
package app.editor.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.compose.ComposableFunction3
import app.ui.compose.ComposeFunction4
import app.ui.compose4.RowScopeImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scope.EditorContext
import scope.EditorContext2
import settings.StrokeColor

/** The canvas menu's row draws the items that its collector gives, each through the row's item style, in order. */
@RunWith(RobolectricTestRunner::class)
class CanvasMenuPanelTest {
    /**
     * Adapts a plain lambda to ComposableFunction3. It ignores scope, composer and changed, and
     * returns whatever the lambda returns.
     */
    private class Provider(val block: () -> Any?) : ComposableFunction3<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = block()
    }

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRowDrawsItsCollectorsItemsInOrder() {
        val editor = object : EditorContext {}
        val parent = object : EditorContext2() {
            override val context: EditorContext get() = editor
        }
        val drawn = mutableListOf<String>()
        // The name is recorded only when the panel asks for the divider's modifier. The second
        // provider gives a black StrokeColor.
        fun divider(name: String) = CanvasMenuDivider(
            CanvasMenuDividerItem(parent), null, null, null, null,
            Provider { drawn += name; Modifier }, Provider { StrokeColor(androidx.compose.ui.graphics.Color.Black.value.toLong()) }, null,
        )
        // The builder receives the collector itself and appends to its items. The cast to
        // LinkedList throws if items has another type.
        val collector = DockItemCollector({ c: Any? ->
            @Suppress("UNCHECKED_CAST")
            val items = (c as DockItemCollector).items as java.util.LinkedList<Any?>
            items.add(Provider { divider("first") })
            items.add(Provider { divider("second") })
        } as Function1<Any?, Any?>)
        val styled = mutableListOf<Any?>()
        val itemStyle = object : ComposeFunction4<Any?, Any?, Any?, Any?, Any?> {
            override fun invoke(scope: Any?, content: Any?, composer: Any?, changed: Any?): Any? {
                styled += scope
                @Suppress("UNCHECKED_CAST")
                val item = (kotlin.jvm.functions.Function2::class.java as Class<kotlin.jvm.functions.Function2<Any?, Any?, Any?>>).cast(content)
                return item.invoke(composer, 0)
            }
        }
        val scope = ValueScope(parent, null)
        val panel = CanvasMenuPanel(scope, null, null, null, null, DockItemsHolder(collector), itemStyle, null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Renders directly with the panel's own state and the shared RowScopeImpl instance.
        activity.setContent { panel.render(panel.state, RowScopeImpl.INSTANCE, currentComposer as Composer) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second"), drawn)
        // Both items are styled with the same ValueScope that the panel was built on.
        assertEquals(listOf<Any?>(scope, scope), styled)
    }
}
