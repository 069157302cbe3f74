/*
 * Runs DockItemCollector.collect inside a composition that provides LocalPanelScope.SCOPE. The
 * collector's builder adds two Makers. collect invokes each one with the provided scope, in the
 * order they were added, and returns their results. After collecting, the collector's items list
 * is empty. Each Maker records the scope it was given and returns its own name.
 */
package app.editor.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.ui.compose.ComposableFunction3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scope.EditorContext
import scope.EditorContext2
import scope.LocalPanelScope

/** The dock's collector: its builder adds the item makers, and each is built in the panel's scope, in order. */
@RunWith(RobolectricTestRunner::class)
class DockItemCollectorTest {
    private class Scope : EditorContext2() {
        /**
         * Any read of the context throws, so the test fails if collect reaches for it.
         */
        override val context: EditorContext get() = throw UnsupportedOperationException()
    }

    /**
     * Records the scope it is built in and returns its name, which collect places in the list it
     * returns.
     */
    private class Maker(val name: String, val scopes: MutableList<Any?>) : ComposableFunction3<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            scopes += scope
            return name
        }
    }

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun collectBuildsTheBuildersItemsInThePanelScopeInOrderAndClearsThem() {
        val scope = Scope()
        val scopes = mutableListOf<Any?>()
        // The builder receives the collector and appends straight to its items list, which is cast
        // to LinkedList.
        val collector = DockItemCollector({ c: Any? ->
            @Suppress("UNCHECKED_CAST")
            val items = (c as DockItemCollector).items as java.util.LinkedList<Any?>
            items.add(Maker("first", scopes))
            items.add(Maker("second", scopes))
        } as Function1<Any?, Any?>)
        // Set during composition, and read only after the looper has been idled.
        var built: List<*>? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalPanelScope.SCOPE provides scope) {
                built = collector.collect(currentComposer)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second"), built)
        assertEquals(listOf<Any?>(scope, scope), scopes)
        // Collecting empties the items list, so a second collect would not build them again.
        assertTrue(collector.items.isEmpty())
    }
}
