package app.camera

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Reads the camera screen's Compose texts and clicks its buttons by their text (tests and the start example). */
object CameraScreenReader {
    @JvmStatic
    fun <T> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    fun root(activity: Activity): SemanticsNode =
        find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode

    fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /** Every text that the screen shows, in order. */
    @JvmStatic
    fun texts(activity: Activity): List<String> = texts(root(activity))

    /** Clicks the button whose text is the label; false when the screen has none. */
    @JvmStatic
    fun click(activity: Activity, label: String): Boolean {
        fun search(node: SemanticsNode): Boolean {
            val onClick = node.config.getOrNull(SemanticsActions.OnClick)
            if (onClick != null && label in texts(node)) return onClick.action?.invoke() ?: false
            return node.children.any { search(it) }
        }
        return search(root(activity))
    }
}
