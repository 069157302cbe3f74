/*
 * Replays one captured composable call with a given composer: kind 0 calls
 * AssetFilterViews.filterHeader with an AssetFilter, an AssetType and a two-argument content
 * lambda, and any other kind calls FontSizeViews.fontSizeSelector with two FontSize values and a
 * one-argument lambda.
 */
package app.ui4

import app.assets.model.AssetFilter
import app.assets.model.AssetType
import app.assets.ui.AssetFilterViews
import app.font.panel.FontSize
import app.font.ui.FontSizeViews
import app.runtime.RuntimeUtils
import app.runtime.UiComposer

/** Re-runs a composable with its captured arguments, chosen by kind. */
class ComposableRenderer(
    private val receiver: Any,
    private val variant: Enum<*>,
    private val content: Function<*>,
    private val changedFlags: Int,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) { render(p1 as UiComposer, (p2 as Number).toInt()) }
    fun render(composer: UiComposer, changed: Int) {
        when (kind) {
            // The captured flags get their low bit set before RuntimeUtils.updateFlags, so 6
            // becomes 7.
            0 -> AssetFilterViews.filterHeader((receiver as AssetFilter), (variant as AssetType), (content as (Any?, Any?) -> Any?), composer, RuntimeUtils.updateFlags(changedFlags or 1))
            else -> FontSizeViews.fontSizeSelector((receiver as FontSize), (variant as FontSize), (content as (Any?) -> Any?), composer, RuntimeUtils.updateFlags(changedFlags or 1))
        }
    }
}
