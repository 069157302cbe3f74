package app.ui5

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.gallery.GalleryState
import app.media.MediaItem
import app.panel.Entry

/**
 * The list items that app.swipe.ComposeLambda's kinds 3, 4 and the last draw, in compiled form (the
 * composer passed by hand; the defaults mask leaves none out in their only calls).
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
object ListItem {
    /**
     * An entry's item: a box under the modifier, its content (BoxScope, entry, composer, changed) at
     * the alignment; a tap hands the entry to [onSelect], a long press to [onLongPress].
     */
    fun item(
        entry: Entry?, modifier: Modifier?, onSelect: Function1<*, *>?, alignment: Alignment?,
        onLongPress: Function1<*, *>?, content: Function4<*, *, *, *, *>, composer: Composer?, changed: Int, defaults: Int,
    ) = box(entry, modifier, onSelect, alignment, onLongPress, null, content, composer)

    /** An item described by its label: as [item], the label its content description. */
    fun labeledItem(
        subject: Any?, modifier: Modifier?, onSelect: Function1<*, *>?, alignment: Alignment?,
        label: String?, content: Function4<*, *, *, *, *>, composer: Composer?, changed: Int, defaults: Int,
    ) = box(subject, modifier, onSelect, alignment, null, label, content, composer)

    /**
     * A gallery's media row: the item's label, selected while [selection] holds the item; a tap hands
     * the item to [onSelect], a long press to [onLongPress]. The gallery and the last callback are
     * handed on by no line.
     */
    fun mediaRow(
        gallery: GalleryState?, item: MediaItem?, onSelect: Function1<*, *>?, onLongPress: Function1<*, *>?,
        selection: MutableState<*>?, content: Function0<*>, composer: Composer?, changed: Int, defaults: Int,
    ) {
        val select = onSelect as Function1<Any?, Any?>?
        val longPress = onLongPress as Function1<Any?, Any?>?
        val block: @Composable () -> Unit = {
            Row(
                Modifier
                    .combinedClickable(onLongClick = longPress?.let { { it(item) } }) { select?.invoke(item) }
                    .semantics { selected = selection?.value == item },
            ) {
                Text(item?.label ?: "")
            }
        }
        (block as Function2<Composer, Int, Unit>).invoke(composer!!, 0)
    }

    private fun box(
        value: Any?, modifier: Modifier?, onSelect: Function1<*, *>?, alignment: Alignment?,
        onLongPress: Function1<*, *>?, label: String?, content: Function4<*, *, *, *, *>, composer: Composer?,
    ) {
        val select = onSelect as Function1<Any?, Any?>?
        val longPress = onLongPress as Function1<Any?, Any?>?
        val itemContent = content as Function4<Any?, Any?, Composer, Int, Unit>
        val block: @Composable () -> Unit = {
            Box(
                (modifier ?: Modifier)
                    .combinedClickable(onLongClick = longPress?.let { { it(value) } }) { select?.invoke(value) }
                    .semantics { label?.let { contentDescription = it } },
                contentAlignment = alignment ?: Alignment.TopStart,
            ) {
                itemContent.invoke(this, value, currentComposer, 0)
            }
        }
        (block as Function2<Composer, Int, Unit>).invoke(composer!!, 0)
    }
}
