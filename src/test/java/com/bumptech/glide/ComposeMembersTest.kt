package com.bumptech.glide

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.activity.ComposeViewHelper
import compat.ComposeCalls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeMembersTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun textButtonShowsItsContentAndClicks() {
        var clicks = 0
        val label = composableLambdaInstance(1, true, { _: Any?, composer: Composer, _: Int ->
            ComposeCalls.text("Apply", Modifier, 0L, TextStyle.Default, composer)
        })
        // Everything but onClick and the content takes its default (510), as the files call it.
        // d_2 names its onClick by the JVM's interface name.
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        val onClick = { clicks++; Unit } as kotlin.jvm.functions.Function0<Unit>
        show { composer ->
            d_2.q(onClick, null, false, null, null, null, null, null, null, label, composer, 0, 510)
        }

        val button = find(root()) { it.config.contains(SemanticsActions.OnClick) }!!
        button.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(listOf("Apply"), texts(root()))
        assertEquals(1, clicks)
    }

    @Test
    fun coreTextFieldShowsItsValue() {
        // Everything but the value and onValueChange takes its default.
        show { composer ->
            d_2.g(TextFieldValue("hello"), { _: TextFieldValue -> }, null, null, null, null, null, null, false, 0, 0, null,
                null, false, false, null, composer, 0, 0, 0xfffc)
        }

        val field = find(root()) { it.config.contains(SemanticsProperties.EditableText) }!!
        assertEquals("hello", field.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun show(content: (Composer) -> Unit) {
        val block = { composer: Composer, _: Int -> content(composer) }
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(block.hashCode(), true, block))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun root(): SemanticsNode {
        val container = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (container.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
