/*
 * Runs d_2's composable members and tree walks inside a Robolectric ComponentActivity and checks
 * them through the semantics tree. show sets content through ComposeViewHelper and idles the main
 * looper. root reaches the Compose owner under the content view and returns its unmerged root
 * semantics node. find, all and texts walk that tree depth-first, visiting each parent before its
 * children. Each test composes, then reads texts or fires click or edit actions, and idleCompose
 * runs any leftover main-looper work.
 */
package com.bumptech.glide

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.activity.ComposeViewHelper
import compat.ComposeCalls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeMembersTest {
    /**
     * One activity per test instance; setup carries it through its lifecycle before content is
     * set.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun textButtonShowsItsContentAndClicks() {
        var clicks = 0
        // The composable wrapper gets key 1 and tracking on. Its block ignores its first and last
        // arguments and passes the composer on.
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

        // Takes the first node in depth-first order with an OnClick action; invoking that action
        // runs onClick once.
        val button = find(root()) { it.config.contains(SemanticsActions.OnClick) }!!
        button.config[SemanticsActions.OnClick].action!!.invoke()

        // texts gathers Text from every node, so a single entry means the label appears once in
        // the unmerged tree.
        assertEquals(listOf("Apply"), texts(root()))
        assertEquals(1, clicks)
    }

    @Test
    fun elevatedAndOutlinedButtonsResolveTheirDefaults() {
        var clicks = 0
        // Each label is keyed by its text's hashCode, so the two buttons' contents get different
        // keys.
        val label = { text: String ->
            composableLambdaInstance(text.hashCode(), true, { _: Any?, composer: Composer, _: Int ->
                ComposeCalls.text(text, Modifier, 0L, TextStyle.Default, composer)
            })
        }
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        val onClick = { clicks++; Unit } as kotlin.jvm.functions.Function0<Unit>
        // The shape, colours, elevation, border, padding and interaction source come from k's and o's
        // own defaults (the theme's tokens), then f lays the button out.
        show { composer ->
            d_2.k(onClick, null, false, null, null, null, null, null, null, label("Elevated"), composer, 0, 510)
            d_2.o(onClick, null, false, null, null, null, null, null, null, label("Outlined"), composer, 0, 510)
        }

        // Every clickable node is kept in depth-first order. Both buttons must expose OnClick, and
        // clicking each one raises clicks to 2.
        val buttons = all(root()) { it.config.contains(SemanticsActions.OnClick) }
        buttons.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }

        assertEquals(listOf("Elevated", "Outlined"), texts(root()))
        assertEquals(2, buttons.size)
        assertEquals(2, clicks)
    }

    @Test
    fun semanticsWalksFollowTheLayoutNodes() {
        show { composer ->
            ComposeCalls.text("One", Modifier, 0L, TextStyle.Default, composer)
            ComposeCalls.text("Two", Modifier, 0L, TextStyle.Default, composer)
        }
        // The owner sits at the same place root looks, the first child of the content view's first
        // child. getRoot is called reflectively to get its root layout node.
        val owner = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) }
        val root = owner.javaClass.getMethod("getRoot").invoke(owner)!!
        val first = compat.ComposeInternals.children(root)[0]

        val found = mutableListOf<SemanticsModifierNode>()
        // d_2.I fills found starting from the root; the asserts expect one node per text, in
        // layout order.
        d_2.I(root, found)

        // Each node's text is read by applying its semantics to a fresh configuration and taking
        // its single Text entry.
        assertEquals(listOf("One", "Two"), found.map { node ->
            SemanticsConfiguration().also { with(node) { it.applySemantics() } }[SemanticsProperties.Text].single().text
        })
        // The node for the first child must be the same one the walk from the root found first.
        assertSame(found[0], d_2.L(first))
        // A text's semantics don't merge its descendants'.
        assertNull(d_2.K(first))
        // H(first) returns root for a predicate matching root, while H(root) returns null even
        // when the predicate accepts anything, so the search covers only the nodes above the one
        // it is given.
        assertSame(root, d_2.H(first) { it === root })
        assertNull(d_2.H(root) { true })
    }

    @Test
    fun coreTextFieldShowsItsValue() {
        // Everything but the value and onValueChange takes its default.
        show { composer ->
            d_2.g(TextFieldValue("hello"), { _: TextFieldValue -> }, null, null, null, null, null, null, false, 0, 0, null,
                null, false, false, null, composer, 0, 0, 0xfffc)
        }

        // The field exposes its value as EditableText, which is what find looks for.
        val field = find(root()) { it.config.contains(SemanticsProperties.EditableText) }!!
        assertEquals("hello", field.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    @Test
    fun coreTextFieldHandsAnEditToOnValueChange() {
        val values = mutableListOf<TextFieldValue>()
        show { composer ->
            d_2.g(TextFieldValue("hello"), { v: TextFieldValue -> values += v }, null, null, null, null, null, null, false, 0, 0,
                null, null, false, false, null, composer, 0, 0, 0xfffc)
        }

        val field = find(root()) { it.config.contains(SemanticsProperties.EditableText) }!!
        // SetText must report true and pass the new text to onValueChange. values keeps every
        // call, and the last must be "bye".
        assertEquals(true, field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("bye")))
        assertEquals("bye", values.last().text)
    }

    @Test
    fun saveableStateHolderKeepsAChildsStateWhileItIsAway() {
        // The content reads shown, so each write to it leads to a recomposition.
        var shown by mutableStateOf(true)
        var made = 0
        var passes = 0
        val seen = mutableListOf<Int>()
        activity.setContent {
            passes++
            val holder = d_2.W(currentComposer)
            if (shown) {
                // ++made runs only when there is no saved value, so a restored child adds 1 to
                // seen again and made stays at 1.
                holder.SaveableStateProvider("child") { seen += rememberSaveable { ++made } }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Each change applies, and the recomposer's next frames run until the content recomposed.
        fun recompose() {
            val before = passes
            // At most 100 rounds of 20 ms, about 2 s of looper time; the loop returns as soon as
            // passes grows.
            repeat(100) {
                if (passes > before) return
                // Pushes the state write to the recomposer without waiting for a frame; the idle
                // that follows runs the frame it schedules.
                Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            }
        }
        // Hiding the child saves its state in the holder, and showing it again restores 1, so seen
        // ends as [1, 1] rather than [1, 2].
        shown = false
        recompose()
        shown = true
        recompose()

        assertEquals(listOf(1, 1), seen)
    }

    private fun show(content: (Composer) -> Unit) {
        // The block ignores its int argument, and its hashCode serves as the composable's key.
        val block = { composer: Composer, _: Int -> content(composer) }
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(block.hashCode(), true, block))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun root(): SemanticsNode {
        // The content view's first child is the container, and that container's first child is the
        // Compose owner, which RootForTest exposes.
        val container = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (container.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Checks the node before its children and stops at the first match, so the earliest node in
     * depth-first order wins.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    /**
     * A matching node comes before any matches among its children, and every match is kept.
     */
    private fun all(node: SemanticsNode, match: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        listOfNotNull(node.takeIf(match)) + node.children.flatMap { all(it, match) }

    /**
     * A node with no Text counts as empty. Each node's own texts come before its children's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
