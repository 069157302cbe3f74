/*
 * Brings the sheet in line with the visible content, in a fixed order, each time it is launched.
 * First, a visible sheet with no content is snapped hidden. Then the expanded and partially
 * expanded flags are swapped, depending on the content. Last, when the settings ask for it, the
 * sheet is animated to an anchor it actually has. The content is read again after each step, so a
 * change made during the suspending snap is seen by later steps.
 */
package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import model.item.TypedItem
import model.item.TypedItemOnly
import model.item.TypedItemWithCategory
import model.item.TypedItemWithIndex
import settings.EditorSettings
import ui.sheet.SheetState
import ui.sheet.ValueHolder

class SheetStateSync(
    val sheetState: ValueHolder,
    val sheetVisibleContent: State<TypedItem?>,
    val isPartiallyExpanded: MutableState<Boolean>,
    val isExpanded: MutableState<Boolean>,
    val settings: MutableState<EditorSettings?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A visible sheet without content is hidden at once
        if (sheetVisibleContent.value == null && sheetState.isVisible) {
            sheetState.sheetState.snapTo(SheetState.Hidden)
        }
        val value = sheetVisibleContent.value
        // Content of any type other than the three listed, while partially expanded, switches to
        // expanded. Null content while expanded switches back. Every other case leaves both flags
        // as they are.
        if (value != null
            && sheetVisibleContent.value !is TypedItemOnly
            && sheetVisibleContent.value !is TypedItemWithCategory
            && sheetVisibleContent.value !is TypedItemWithIndex
            && isPartiallyExpanded.value
        ) {
            isExpanded.value = true
            isPartiallyExpanded.value = false
        } else if (sheetVisibleContent.value == null && isExpanded.value) {
            isExpanded.value = false
            isPartiallyExpanded.value = true
        }
        val currentContent = sheetVisibleContent.value
        if (currentContent != null) {
            val settingsValue = settings.value
            // Null settings, or `expandSheet` false, leave the sheet where it is.
            if (settingsValue != null && settingsValue.expandSheet) {
                // Content that is both expandable and hidden goes to the half-expanded anchor. All
                // other content goes to the fully expanded anchor.
                if (currentContent.isExpandable() && currentContent.isHidden()) {
                    // Only animate to an anchor the sheet actually has
                    if (sheetState.sheetState.anchors.containsKey(SheetState.HalfExpanded)) {
                        ValueHolder.animateTo(sheetState, SheetState.HalfExpanded)
                    }
                } else {
                    if (sheetState.sheetState.anchors.containsKey(SheetState.Expanded)) {
                        ValueHolder.animateTo(sheetState, SheetState.Expanded)
                    }
                }
            }
        }
    }
}
