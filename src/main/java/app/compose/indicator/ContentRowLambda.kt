/*
 * Lays out one horizontal row node by hand, with a minimum height and padding, children placed
 * from the start and centred vertically. The row holds a leading or trailing slot, a spaced
 * central label and an optional coloured label slot. invoke first decides whether to skip, then
 * opens the outer groups and builds or reuses the layout node. It sets the node's measure policy
 * and the density, layout direction and view configuration read from composition locals, then
 * emits the children and closes every group in reverse order. Which part of the captured change
 * word each slot lambda receives is fixed by the bit shifts in each call.
 */
package app.compose.indicator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Dp

class ContentRowLambda(
    val `$trailingSpace`: Dp,
    val `$trailingWidth`: PaddingValues,
    val `$leadingContent`: Function2<Composer, Int, Unit>?,
    val `$$changed`: Int,
    val `$trailingContent`: Function2<Composer, Int, Unit>?,
    val `$trailingColor`: Color,
    val `$contentLabel`: Function2<Composer, Int, Unit>,
    val `$labelContent`: Function2<Composer, Int, Unit>?,
    val `$labelColor`: Color
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body when the masked changed word is 2 and the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
                .defaultMinSize(minHeight = `$trailingSpace`)
                .padding(`$trailingWidth`)
            val horizontalArrangement = Arrangement.Start
            val verticalAlignment = Alignment.CenterVertically

            composer.startReplaceableGroup(693286680)
            // rowMeasurePolicy supplies the policy that arranges children from the start edge and
            // centres them vertically.
            val measurePolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer)

            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)

            val factory = ComposeUiNode.Constructor
            val skippableUpdate = materializerOf(modifier)

            // invalidApplier is called when the composer's applier isn't an Applier, so a node is
            // only created under one.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is taken with useNode.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Updater.set stores each value and applies it to the node when the node is new or the
            // value differs from the stored one.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // Applies the modifier, with its minimum height and padding, to the node.
            skippableUpdate(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            val leadingContent = `$leadingContent`
            val changedFlags = `$$changed`

            // Leading content takes precedence: when it is non-null, the trailing content is not
            // shown even if set. Each branch has its own group key, so switching branches replaces
            // the group; the third branch opens an empty group for the case where both are null.
            if (leadingContent != null) {
                composer.startReplaceableGroup(386736077)
                // Bits 13–15 of the captured word go into the lambda's first slot (bits 1–3).
                leadingContent.invoke(composer, changedFlags shr 12 and 14)
                composer.endReplaceableGroup()
            } else {
                val trailingContent = `$trailingContent`
                if (trailingContent != null) {
                    composer.startReplaceableGroup(386736148)
                    // Runs trailingContent with LocalContentColor set to $trailingColor. Bits
                    // 10–12 of the captured word move into the second argument's slot (bits 4–6),
                    // and bit 3 is set in the first.
                    CompositionLocalProvider(
                        arrayOf(LocalContentColor provides `$trailingColor`),
                        trailingContent,
                        composer,
                        changedFlags shr 6 and 112 or 8
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(386736331)
                    composer.endReplaceableGroup()
                }
            }

            val spacing = ContentSpacing

            // The central label sits between two spacers, each ContentSpacing wide.
            Spacer(Modifier.width(spacing), composer, 6)

            // The label receives bits 1–3 of the captured word unchanged.
            `$contentLabel`.invoke(composer, changedFlags and 14)

            Spacer(Modifier.width(spacing), composer, 6)

            composer.startReplaceableGroup(1749856711)

            val labelContent = `$labelContent`

            // The label slot is emitted only when it is non-null, with LocalContentColor set to
            // $labelColor; bits 16–18 of the captured word move into the second argument's slot.
            if (labelContent != null) {
                CompositionLocalProvider(
                    arrayOf(LocalContentColor provides `$labelColor`),
                    labelContent,
                    composer,
                    changedFlags shr 12 and 112 or 8
                )
            }

            // Closes the groups in reverse order of opening: the label group, the children group,
            // the layout node, then the two outer groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
