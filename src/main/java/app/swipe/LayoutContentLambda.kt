/*
 * Stores up to four untyped arguments and a changed bitmask for one of fourteen composable bodies,
 * and runs the body chosen by kind when invoked as a (Composer, Int) function. Kinds 0, 1 and 7
 * test the incoming changed value and may skip. The other kinds ignore it and forward the stored
 * flags. Kind 1 emits a layout node directly through the Composer, so its group and node calls
 * have to stay paired and in the order shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.swipe

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import app.actions.ActionEditor
import app.chips.FilterChipRow
import app.content.ContentHostStyle
import app.util2.CoreUtils
import app.editor.EditorViewModel
import app.editor.engine.AssetGrid
import app.editor.model.EditorAction
import app.editor.model.FilterGroup
import app.editor.panels.ActionPanel
import app.editor.panels.FilterPanel
import app.editor.panels.HistoryPanel
import app.engine.EngineUpdate
import app.layout.rememberBoxMeasurePolicy
import app.events.SurfaceEvents
import app.filter.FilterModel
import app.filter.FilterSelection
import app.gestures.SlotContentLambda
import app.gestures.SurfaceState
import app.history.HistoryEntry
import app.history.HistoryList
import app.items.SlotItem
import app.lists.SearchableList
import app.runtime.AnimatedSlotLambda
import app.scene.UpdateBody
import app.scene.assets.EngineInstance
import app.slots.ItemSlots
import app.style.SurfaceStyle
import app.ui.compose.SliderState
import app.util.AppUtils

/**
 * Each branch casts first to fourth to its own types, so the stored values must match kind. flags
 * is the stored bitmask, separate from the changed value that renderBody receives.
 */
@Suppress("UNCHECKED_CAST")
private class LayoutContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    fun renderBody(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when changed has bit 1 set and bits 0 and 3 clear, and the composer
                // allows skipping. With changed = 2 the body can be skipped, while changed = 3
                // (bit 0) or 10 (bit 3) always renders.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The callee's changed value moves bits 16-18 of flags down into bits 10-12, keeps
                // bits 7-9 and adds 0x30. For example, flags = 0x70380 gives 0x1c00 or 0x30 or
                // 0x380 = 0x1fb0.
                TimelineSlot(
                    first as MutableTransitionState<Boolean>,
                    second as MutableState<Any?>,
                    third as Modifier,
                    fourth as (Any?, Composer, Int) -> Unit,
                    composer,
                    (flags shr 6 and 0x1c00) or (0x30 or (flags and 0x380)),
                    0,
                )
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Box around the content, padded on the sides where a leading or trailing slot is present
                val modifier = with(first as RowScope) { Modifier.weight(1f) }.padding(
                    start = if (second != null) TimelineSlotPadding else 0.dp,
                    end = if (third != null) TimelineSlotPadding else 0.dp,
                )
                val content = fourth as (Composer, Int) -> Unit
                // This opens the outer of three replaceable groups. The ends at the close of this
                // branch pop them in reverse order, content group first, and an unbalanced or
                // reordered pair corrupts the slot table.
                composer.startReplaceableGroup(733328855)
                val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val factory = ComposeUiNode.Constructor
                val skippableUpdate = materializerOf(modifier) as ComposableLambda
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new node is built from ComposeUiNode.Constructor; on
                // recomposition the node already in the slot table is used.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Reusing is turned off while the four node properties are written. Each
                // Updater.set applies its value only when inserting or when it differs from the
                // remembered value.
                composer.disableReusing()
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                // Applies the weighted, padded modifier to the node before its children are
                // composed.
                skippableUpdate.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // content receives only the first parameter's three bits of flags (mask 0xe), so
                // flags = 0x36 reaches it as 0x6.
                content(composer, flags and 0xe)
                composer.endReplaceableGroup()
                // endNode closes the node opened by startReusableNode, and then the two outer
                // groups close in reverse of their opening.
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }

            // first must be a ComposableLambda that takes three values. It receives second to
            // fourth and flags with bit 0 set, passed without updateChangedFlags.
            2 -> (first as ComposableLambda).invoke(second, third, fourth, composer, flags or 1)

            // Kinds 3 to 6 and 8 onward ignore changed and never skip. Each forwards flags or 1
            // through updateChangedFlags, so flags = 4 goes in as updateChangedFlags(5). In this
            // branch the modifier comes from third and the view model from second.
            3 -> AppUtils.ContentHost(
                first as SliderState,
                third as Modifier,
                second as EditorViewModel,
                fourth as ContentHostStyle,
                composer,
                updateChangedFlags(flags or 1),
            )

            4 -> UpdateBody(
                first as EngineInstance,
                second as EngineUpdate,
                third as () -> Unit,
                fourth as (Any?) -> Unit,
                composer,
                updateChangedFlags(flags or 1),
            )

            5 -> CoreUtils.Surface(
                first as SurfaceState,
                second as SurfaceStyle,
                third as Modifier,
                fourth as SurfaceEvents,
                composer,
                updateChangedFlags(flags or 1),
            )

            6 -> SearchableList(
                first as FilterModel,
                second as String,
                third as List<*>,
                fourth as (Any?) -> Unit,
                composer,
                updateChangedFlags(flags or 1),
            )

            7 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val slots = first as ItemSlots
                val item = second as SlotItem
                // Visibility is read from the ItemSlots in first, while the enter and exit
                // transitions are read from the ItemSlots in third.
                val visible = slots.visibility(item, composer, 0) as Boolean
                val transitions = third as ItemSlots
                val enter = transitions.enter(item, composer, 0) as EnterTransition
                val exit = transitions.exit(item, composer, 0) as ExitTransition
                // Without transitions the content is shown directly when visible
                if (enter == EnterTransition.None && exit == ExitTransition.None) {
                    // The direct and animated paths use separate group keys, so the composer swaps
                    // one subtree for the other when the transitions change between None and set.
                    composer.startReplaceableGroup(905152061)
                    if (visible) {
                        // Content is composed only while visible and without animation, through a
                        // remembered lambda wrapping SlotContentLambda, with 48 as its changed
                        // value.
                        slots.content(
                            item,
                            composableLambda(composer, 1648289931, true, SlotContentLambda(24, transitions, item)),
                            composer,
                            48,
                        )
                    }
                    composer.endReplaceableGroup()
                } else {
                    // The function in fourth receives visible, the two transitions and a
                    // remembered AnimatedSlotLambda. Its changed value moves flags bits 4-6 to
                    // bits 13-15 and adds 0xc00, so flags = 0x70 gives 0xec00 and flags = 0x10
                    // gives 0x2c00.
                    composer.startReplaceableGroup(905152231)
                    (fourth as (Boolean, EnterTransition, ExitTransition, Any?, Composer, Int) -> Unit)(
                        visible,
                        enter,
                        exit,
                        composableLambda(composer, 1570293514, true, AnimatedSlotLambda(slots, item, transitions, 2)),
                        composer,
                        (flags shl 9 and 0xe000) or 0xc00,
                    )
                    composer.endReplaceableGroup()
                }
            }

            8 -> ActionPanel(
                first as EditorAction,
                second as (Any?) -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                composer,
                updateChangedFlags(flags or 1),
            )

            9 -> FilterChipRow(
                first as List<*>,
                second as FilterSelection,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                composer,
                updateChangedFlags(flags or 1),
            )

            10 -> FilterPanel(
                first as FilterGroup,
                second as FilterSelection,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                composer,
                updateChangedFlags(flags or 1),
            )

            // The third callback takes two arguments here, as in the final branch, unlike the
            // one-argument callbacks of kinds 9, 10 and 12.
            11 -> ActionEditor(
                first as EditorAction,
                second as (Any?) -> Unit,
                third as (Any?, Any?) -> Unit,
                fourth as (Any?) -> Unit,
                composer,
                updateChangedFlags(flags or 1),
            )

            12 -> HistoryPanel(
                first as HistoryEntry,
                second as (Any?) -> Unit,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                composer,
                updateChangedFlags(flags or 1),
            )

            else -> AssetGrid(
                first as HistoryList,
                second as (Any?) -> Unit,
                third as (Any?, Any?) -> Unit,
                fourth as (Any?) -> Unit,
                composer,
                updateChangedFlags(flags or 1),
            )
        }
    }

    /**
     * The caller's changed value reaches renderBody, but only kinds 0, 1 and 7 read it.
     */
    override fun invoke(p1: Composer, p2: Int) {
        renderBody(p1, p2)
    }
}
