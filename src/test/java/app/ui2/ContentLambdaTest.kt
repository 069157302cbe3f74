/*
 * Composes the ContentLambda of a library category that holds one image query, then taps two
 * header controls found through the unmerged semantics tree. Every callback appends its own tag to
 * one list, so the list shows which callbacks ran, in what order, and that no others did.
 */
package app.ui2

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.asset.AssetLoader
import app.assets.model.AssetQuery
import app.assets.model.AssetType
import app.assets.model.LibraryCategory
import app.assets.model.Sections
import appcontext.ApplicationContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sources.AssetSource

/** The screens' restart block: kind 4 is the asset picker of a library category. */
@RunWith(RobolectricTestRunner::class)
class ContentLambdaTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    init {
        // The init block runs for each test instance before the test method, so the loader and
        // picker built in the test see the Robolectric application in the holder.
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Falls back to the content description only when the node has no Text; several entries are
     * joined with ", ", and a node with neither gives null.
     */
    private fun label(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()
        ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    /**
     * Invokes the click action directly instead of sending a touch, then idles so the callback's
     * results apply.
     */
    private fun SemanticsNode.tap() {
        config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePickerShowsTheLibraryAndItsHeaderReachesTheBackAndCloseCallbacks() {
        val category = LibraryCategory(
            7, Icons.Filled.Add, Icons.Filled.Add, false,
            Sections(7, listOf(AssetQuery(groupIndex = 0, sourceTypes = listOf(AssetSource("ly.img.image")), assetType = AssetType.Image))),
        )
        val calls = mutableListOf<String>()
        val picker = ContentLambda(
            AssetLoader(), category, { calls += "back" }, { _: Any? -> calls += "asset" }, { calls += "close" }, 0,
            { _: Any?, _: Any? -> calls += "uri" }, { _: Any? -> calls += "show" }, { calls += "details" },
            { _: Any?, _: Any? -> calls += "content" }, { _: Any? -> calls += "camera" },
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { picker.invoke(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        // The ComposeView is the content frame's first child, and the Compose root implementing
        // ViewRootForTest is its first child; the casts fail if the hierarchy differs.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val shown = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)

        // The labels sit on child nodes, so each tap goes to the parent, which carries the click
        // action.
        shown.first { label(it) == "search" }.parent!!.tap()
        shown.first { label(it) == "close" }.parent!!.tap()
        // Exactly "back" and then "close", so neither tap reached the asset, uri, show, details,
        // content or camera callbacks.
        assertEquals(listOf("back", "close"), calls)
    }
}
