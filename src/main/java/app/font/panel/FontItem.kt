/*
 * Draws one lazy-list row for one of three item kinds, chosen by the public constructor used: a
 * selectable font option row, an asset grid cell, or a library section entry. Every constructor
 * stores its arguments in the same seven untyped fields plus a mode number, and drawItem casts
 * them back by mode, so a field's meaning depends on the mode. invoke forwards the index to
 * drawItem so the object can serve as item content.
 */
package app.font.panel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.assets.AssetItemRow
import app.assets.AssetLoadingState
import app.compose.util.AssetTypeLabel
import app.compose.util.SectionHeader
import app.util.AppUtils
import assetgrid.AssetGridItem
import assetsource.AssetSource
import fonts.FontOption
import library.AssetItem
import library.LibraryState
import ly.img.engine.FontStyle
import ly.img.engine.FontWeight
import ui.components.AssetSlot
import ui.components.FilledSlot
import ui.components.PendingSection
import ui.components.SectionEmpty
import ui.components.SectionItem
import ui.components.SectionLoaded

// Fields are shared by three item kinds; names follow the font list kind.
class FontItem private constructor(
    private val mode: Int,
    private val items: List<*>,
    private val selectedAssetName: Any?,
    private val selectedWeight: Any?,
    private val selectedStyle: Any?,
    private val itemLabel: Any?,
    private val onItemSelected: Any?,
) {

    /**
     * Mode 0, font list: each field holds what its name says.
     */
    constructor(
        selectedAssetName: String?,
        items: List<FontOption>,
        onItemSelected: (FontOption) -> Unit,
        itemLabel: @Composable (FontOption) -> String,
        selectedStyle: FontStyle?,
        selectedWeight: FontWeight?,
    ) : this(0, items, selectedAssetName, selectedWeight, selectedStyle, itemLabel, onItemSelected)

    /**
     * Mode 1, asset grid: selectedAssetName holds the source, selectedWeight holds onChange,
     * selectedStyle holds the selection state and itemLabel holds onAction.
     */
    constructor(
        items: List<AssetItem>,
        source: AssetSource,
        onItemSelected: (Any?) -> Unit,
        onChange: (Any?) -> Unit,
        selection: MutableState<*>,
        onAction: (Any?) -> Unit,
    ) : this(1, items, source, onChange, selection, onAction, onItemSelected)

    /**
     * Mode 2, sections: selectedAssetName holds content, selectedWeight holds onSectionClick,
     * selectedStyle holds onAssetClick and itemLabel holds the library state.
     */
    constructor(
        items: List<SectionItem>,
        content: (Any?, Any?) -> Unit,
        onItemSelected: (Any?) -> Unit,
        onSectionClick: (Any?) -> Unit,
        onAssetClick: (Any?) -> Unit,
        state: LibraryState,
    ) : this(2, items, content, onSectionClick, onAssetClick, state, onItemSelected)

    /**
     * Section list kind, mode 2, in the form a lazy column's content makes it: the caller's change
     * flags (the composite key) come after onItemSelected.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        items: List<SectionItem>,
        content: (SectionItem, Int) -> Unit,
        onItemSelected: (SectionItem?) -> Unit,
        changed: Int,
        onSectionClick: (SectionItem?) -> Unit,
        onAssetClick: (SectionItem?) -> Unit,
        state: LibraryState,
    ) : this(
        items, content as (Any?, Any?) -> Unit, onItemSelected as (Any?) -> Unit, onSectionClick as (Any?) -> Unit,
        onAssetClick as (Any?) -> Unit, state,
    )

    /**
     * index must be within items. Each branch's casts throw ClassCastException if the fields don't
     * hold what that mode's constructor stored.
     */
    @Composable
    fun drawItem(index: Int) {
        when (mode) {
            0 -> {
                val libItem = items[index] as FontOption
                // A row is selected when its asset name equals the stored name and each non-null
                // weight or style filter matches; a null filter accepts anything. Example: with
                // name A, weight null and style ITALIC, every italic row of A is marked, whatever
                // its weight.
                val assetName = selectedAssetName as String?
                val weight = selectedWeight as FontWeight?
                val style = selectedStyle as FontStyle?
                val isSelected = assetName == libItem.asset.name &&
                    (weight == null || libItem.fontWeight.weight == weight.value) &&
                    (style == null || libItem.fontStyle == style)
                // The label function is composable, so it runs here during composition.
                @Suppress("UNCHECKED_CAST")
                val label = (itemLabel as @Composable (FontOption) -> String)(libItem)
                @Suppress("UNCHECKED_CAST")
                val onSelect = onItemSelected as (FontOption) -> Unit
                // Clicking only reports the option to onItemSelected. The checked state is
                // recomputed from the stored name and filters.
                AppUtils.TextToggleRow(
                    selected = isSelected,
                    label = label,
                    value = libItem,
                    onClick = { onSelect(libItem) },
                )
            }

            1 -> {
                val asset = items[index] as AssetItem
                val source = selectedAssetName as AssetSource
                @Suppress("UNCHECKED_CAST")
                val onSelect = onItemSelected as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onChange = selectedWeight as (Any?) -> Unit
                // remember keyed on onChange keeps one wrapper across recompositions until a
                // different onChange arrives, so the grid item gets a stable callback.
                val rememberedOnChange = remember(onChange) { { value: Any? -> onChange(value) } }
                @Suppress("UNCHECKED_CAST")
                val onAction = itemLabel as (Any?) -> Unit
                AssetGridItem(
                    asset,
                    source,
                    onSelect,
                    rememberedOnChange,
                    selectedStyle as MutableState<*>,
                    { onAction(it) },
                )
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val onSelect = onItemSelected as (Any?) -> Unit
                // The click handlers below pass the clicked section, not this library state.
                val state = itemLabel as LibraryState
                @Suppress("UNCHECKED_CAST")
                val onAssetClick = selectedStyle as (Any?) -> Unit
                // PendingSection, and any section kind not matched below, draws nothing.
                when (val section = items[index] as SectionItem) {
                    is FilledSlot -> {
                        @Suppress("UNCHECKED_CAST")
                        val content = selectedAssetName as (Any?, Any?) -> Unit
                        // The row's click hands the whole section to onAssetClick.
                        AssetItemRow(section, { onAssetClick(section) }, content, onSelect)
                    }
                    is SectionLoaded -> {
                        @Suppress("UNCHECKED_CAST")
                        val onSectionClick = selectedWeight as (Any?) -> Unit
                        // Same keyed remember as in mode 1, here wrapped around onAssetClick.
                        val rememberedOnAssetClick = remember(onAssetClick) { { value: Any? -> onAssetClick(value) } }
                        SectionHeader(section, onSectionClick, rememberedOnAssetClick, { onAssetClick(section) })
                    }
                    is AssetSlot -> AssetLoadingState(section.entry.title)
                    is SectionEmpty -> AssetTypeLabel(section.type)
                    is PendingSection -> {}
                    else -> {}
                }
            }
        }
    }

    /**
     * FontListSection calls this with each row index.
     */
    @Composable
    operator fun invoke(index: Int) {
        drawItem(index)
    }
}
