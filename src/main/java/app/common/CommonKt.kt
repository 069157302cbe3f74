package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.shared.SharedUtils

/**
 * Binding (README, "Runtime names"): kotlin.ResultKt under the name that the coroutine bodies call;
 * also the photo icon that app.ui6.ContentLambda (kind 2) shows.
 */
object CommonKt {
    /** Throws the exception that a failed resume result holds. */
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }

    private val photo by lazy { SharedUtils.placeholderIcon("Photo", 0xFF2E7D32) }

    /** The photo icon (a placeholder: no icon art ships). */
    fun photoIcon(): ImageVector = photo

    /**
     * An entry's row (app.swipe.ComposeLambda's kind 5), in compiled form: the row under the modifier,
     * described by the entry's label, its content (RowScope, composer, changed) in the style's text
     * style and the colours' content colour; a tap hands the entry to [onSelect]. The defaults mask
     * leaves none out in the only call.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun entryRow(
        entry: app.panel.Entry?,
        onSelect: Function1<*, *>?,
        modifier: androidx.compose.ui.Modifier?,
        style: app.panel.EntryStyle?,
        colors: app.panel.EntryColors?,
        content: Function3<*, *, *, *>,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
        defaults: Int,
    ) {
        val select = onSelect as Function1<Any?, Any?>?
        val rowContent = content as Function3<Any?, androidx.compose.runtime.Composer, Int, Unit>
        val block: @Composable () -> Unit = {
            Row(
                (modifier ?: Modifier)
                    .clickable { select?.invoke(entry) }
                    .semantics(mergeDescendants = true) { entry?.let { contentDescription = it.label } },
            ) {
                ProvideTextStyle(style?.textStyle ?: LocalTextStyle.current) {
                    CompositionLocalProvider(LocalContentColor provides (colors?.content ?: LocalContentColor.current)) {
                        rowContent.invoke(this, currentComposer, 0)
                    }
                }
            }
        }
        (block as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer!!, 0)
    }
}
