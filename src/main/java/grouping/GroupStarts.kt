package grouping

import androidx.compose.runtime.Composer

/** Compiled composables' group steps, as app.actions2's timeline lambda calls them. */
object GroupStarts {
    /**
     * Starts the replaceable group [groupKey] and within it the remembering group [rememberKey], and
     * gives the slot's remembered value (Composer.Empty while unset); the caller ends both.
     */
    @JvmStatic
    fun startAndRemember(composer: Composer, groupKey: Int, rememberKey: Int): Any? {
        composer.startReplaceableGroup(groupKey)
        composer.startReplaceableGroup(rememberKey)
        return composer.rememberedValue()
    }
}
