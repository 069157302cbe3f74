package app.compose

import androidx.compose.runtime.Composer

/** The group steps that compiled composables take around a remembered value. */
object ComposerHelpers {
    /** Opens the groups [outerKey] and [innerKey] and tells whether [value] changed since the last composition. */
    @JvmStatic
    fun startGroupsAndCheck(composer: Composer, outerKey: Int, innerKey: Int, value: Any?): Boolean {
        composer.startReplaceableGroup(outerKey)
        composer.startReplaceableGroup(innerKey)
        return composer.changed(value)
    }

    /** Closes the open group (a node when [isNode]) and hands [value] back. */
    @JvmStatic
    fun <T> endGroupAndGet(value: T, composer: Composer, isNode: Boolean): T {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        return value
    }
}
