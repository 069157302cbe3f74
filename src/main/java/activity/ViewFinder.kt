/*
 * Provides two shared lookups on a view. One returns the view's parent when that parent is itself
 * a View. The other returns a ViewTreeOwner stored under a fixed tag id. Each lookup returns null
 * otherwise.
 */
package activity

import android.view.View

// Kind 0 returns the parent view, any other kind the owner stored in the view's tag.
class ViewFinder(val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        return when (this.kind) {
            0 -> {
                val viewParent = view.parent
                if (viewParent is View) {
                    viewParent
                } else {
                    null
                }
            }

            else -> {
                // Only a ViewTreeOwner stored under this resource id counts; any other tag value,
                // or no tag, gives null.
                val tagValue = view.getTag(2131296923)
                if (tagValue is ViewTreeOwner) {
                    tagValue
                } else {
                    null
                }
            }
        }
    }

    companion object {
        @JvmField
        val parentFinder: ViewFinder = ViewFinder(0)

        @JvmField
        val tagFinder: ViewFinder = ViewFinder(1)
    }
}
