package app.swipe

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.camera.CameraScreenReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The restart that d_2's buttons register (A_2, kind 0-3: f, k, o, q) runs its kind's button again. */
@RunWith(RobolectricTestRunner::class)
class ButtonRestartTest {
    /** A button's content that shows nothing: the button's click is in its own semantics. */
    private object NoLabel : Function3<Any?, Any?, Any?, Unit> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?) = Unit
    }

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    @Test
    fun eachKindOfTheRestartShowsItsButtonAndItsClickReachesTheCaller() {
        val clicks = mutableListOf<Int>()
        for (kind in 0..3) {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // All but the click and the content take their defaults, as d_2's callers leave them.
            val onClick: () -> Unit = { clicks += kind }
            val restart = A_2(onClick as kotlin.jvm.functions.Function0<*>, null, true, null, null, null, null, null, null, NoLabel, 0, 0x1fe, kind)
            activity.setContent { restart(currentComposer, 0) }
            shadowOf(Looper.getMainLooper()).idle()
            val root = (CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as ViewRootForTest)
                .semanticsOwner.unmergedRootSemanticsNode
            val buttons = clickables(root)
            assertEquals(1, buttons.size)
            buttons[0].config[SemanticsActions.OnClick].action!!()
        }
        assertEquals(listOf(0, 1, 2, 3), clicks)
    }
}
