package app.swipe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose.Composer
import app.ui.compose4.ColumnScope

/** A list item's colours (material3 ListItemColors), as the item's slot contents read them. */
typealias ThemeViewModel = ListItemColors

/** The leading icon's colour (packed), as ParamHolder takes it. */
val ThemeViewModel.leadingColor: ULong get() = leadingIconColor.value

/** The trailing icon's colour (packed), as ParamHolder takes it. */
val ThemeViewModel.trailingColor: ULong get() = trailingIconColor.value

/** A list item's line count kind (material3's ListItemType: 1, 2 or 3 lines). */
object PageItem {
    /** Whether the item's line count kind is the given one (the slot lambdas ask for three lines). */
    fun forFlags(type: Int, lines: Int): Boolean = type == lines
}

/**
 * A list item's leading and trailing slots, with the composer passed by hand: the slot's content in
 * the slot's colour, 16dp from the item's text, at the top of a three-line item and centred otherwise.
 */
object ListItemSlots {
    fun leading(scope: ColumnScope, color: ULong, threeLine: Boolean, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
        ListItemSlotCalls.slot(color.toLong(), threeLine, true, content, composer)

    fun trailing(scope: ColumnScope, color: ULong, threeLine: Boolean, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
        ListItemSlotCalls.slot(color.toLong(), threeLine, false, content, composer)
}

@Composable
internal fun ListItemSlot(color: Long, threeLine: Boolean, leading: Boolean, content: @Composable () -> Unit) {
    val padding = if (leading) Modifier.padding(end = 16.dp) else Modifier.padding(start = 16.dp)
    Box(padding, contentAlignment = if (threeLine) Alignment.TopStart else Alignment.CenterStart) {
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong()), content = content)
    }
}
