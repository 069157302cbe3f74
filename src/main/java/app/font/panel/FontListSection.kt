/*
 * Fills a LazyListScope with rows for one of three list kinds, picked by the public constructor
 * used: font options, a selected asset followed by library sections, or asset rows with an
 * optional see-more entry. Like FontItem, the constructors pack their arguments into seven untyped
 * fields with a mode number, and invoke casts them back per mode. Font rows are drawn by one
 * FontItem built from the same values.
 */
package app.font.panel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.assets.AssetRowItem
import app.assets.LibraryAssetItem
import app.assets.SectionSpacer
import app.assets.SeeMoreItem
import app.assets.SelectedAssetItem
import assetsource.AssetLink
import assetsource.AssetSource
import fonts.FontOption
import library.AssetItem
import library.LibraryState
import ly.img.engine.FontStyle
import ly.img.engine.FontWeight
import ui.components.SectionLoaded

// Fields are shared by three list kinds; names follow the font list kind.
class FontListSection private constructor(
    private val mode: Int,
    private val items: Any?,
    private val selectedAssetName: Any?,
    private val selectedWeight: Any?,
    private val selectedStyle: Any?,
    private val itemLabel: Any?,
    private val onItemSelected: Any?,
) : (LazyListScope) -> Unit {

    /**
     * Mode 0: each field holds what its name says.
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
     * Mode 2, handled by the else branch: selectedAssetName holds link, selectedWeight holds
     * source, selectedStyle holds onLongClick and itemLabel holds onMore.
     */
    constructor(
        items: List<*>,
        onItemSelected: (Any?) -> Unit,
        onLongClick: (Any?) -> Unit,
        onMore: (Any?) -> Unit,
        source: AssetSource,
        link: AssetLink?,
    ) : this(2, items, link, source, onLongClick, onMore, onItemSelected)

    /**
     * Mode 1: items holds the state, selectedAssetName the selected asset, selectedWeight
     * onSectionClick, selectedStyle onAssetClick and itemLabel onMore.
     */
    constructor(
        state: State<LibraryState>,
        selected: AssetItem,
        onItemSelected: (Any?) -> Unit,
        onSectionClick: (Any?) -> Unit,
        onAssetClick: (Any?) -> Unit,
        onMore: (Any?) -> Unit,
    ) : this(1, state, selected, onSectionClick, onAssetClick, onMore, onItemSelected)

    /**
     * Only registers items in the scope. The row composables run later, when the list displays
     * them.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val options = items as List<FontOption>
                // One FontItem serves every index, so the fields are cast once here rather than
                // per row.
                @Suppress("UNCHECKED_CAST")
                val content = FontItem(
                    selectedAssetName as String?,
                    options,
                    onItemSelected as (FontOption) -> Unit,
                    itemLabel as @Composable (FontOption) -> String,
                    selectedStyle as FontStyle?,
                    selectedWeight as FontWeight?,
                )
                // NO_CONTENT_TYPE returns null for every option and no keys are given, so rows are
                // identified by position.
                lazyListScope.items(
                    options.size,
                    contentType = { LazyListSection.NO_CONTENT_TYPE(options[it]) },
                ) { index -> content(index) }
            }
            1 -> {
                val selected = selectedAssetName as AssetItem
                @Suppress("UNCHECKED_CAST")
                val onSelect = onItemSelected as (Any?) -> Unit
                // The selected asset always comes first, before any section.
                lazyListScope.item { SelectedAssetItem(selected, onSelect) }
                @Suppress("UNCHECKED_CAST")
                val state = items as State<LibraryState>
                @Suppress("UNCHECKED_CAST")
                val onSectionClick = selectedWeight as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onAssetClick = selectedStyle as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onMore = itemLabel as (Any?) -> Unit
                // The sections are read from state.value at the time invoke runs.
                for (section in state.value.sections) {
                    // Every section gets a spacer, but only loaded ones add asset rows. Example:
                    // three sections, one of them loaded with 4 assets, give 1 + 3 + 4 = 8 items.
                    lazyListScope.item { SectionSpacer() }
                    if (section is SectionLoaded) {
                        val source = section.source
                        val assets = section.items
                        lazyListScope.items(assets.size) { index ->
                            LibraryAssetItem(assets[index], selected, onSectionClick, source, onAssetClick, onSelect, onMore)
                        }
                    }
                }
            }
            else -> {
                val assets = items as List<*>
                val source = selectedWeight as AssetSource
                @Suppress("UNCHECKED_CAST")
                val onSelect = onItemSelected as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onLongClick = selectedStyle as (Any?) -> Unit
                lazyListScope.items(assets.size) { index ->
                    AssetRowItem(assets[index], source, onSelect, onLongClick)
                }
                // The see-more row is added only when a link exists, after all asset rows.
                val link = selectedAssetName as AssetLink?
                if (link != null) {
                    @Suppress("UNCHECKED_CAST")
                    val onMore = itemLabel as (Any?) -> Unit
                    lazyListScope.item { SeeMoreItem(source, onMore, link) }
                }
            }
        }
    }
}
