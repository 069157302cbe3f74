/*
 * Emits one layout node per call through the composer. Kind 0 builds a row from a padded modifier
 * and runs the captured ComposeFn4 content in RowContentScope. Every other kind remembers a
 * LayerBlock keyed on amount and shape, applies it as a modifier and runs the captured
 * two-argument content inside a box. Both paths run the same sequence: a skip check, a measure
 * policy, density, layout direction and view configuration read from composition locals, node
 * creation or reuse, writing those values onto the node, then running the content and closing the
 * groups opened before returning.
 */
package app.swipe

import app.content.invokeAndEnd
import app.functions.ActionHandler
import app.functions.ComposeFn4
import app.graphics.Shape2
import app.grouping.endNodeGroups
import app.layers.LayerBlock
import app.layout.Arrangements
import app.layout.Padding2
import app.layout.RowContentScope
import app.layout.boxMeasurePolicy
import app.layout.paddingWithDefaults
import app.layout.rowMeasurePolicy
import app.node.UiNodeOps
import app.nodesetup.updaterFor
import app.nodeupdate.nodeUpdater
import app.platform.LocalDensity
import app.platform.LocalLayoutDirection
import app.platform.LocalViewConfiguration
import app.platform.ViewConfiguration2
import app.support.applyContent
import app.ui.compose.Applier
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.RememberedValues
import app.ui.compose.end
import app.ui.compose.nodeExpected
import app.ui.compose.invalidApplier
import app.ui.compose.updateNode
import app.ui.modifier.Alignments
import app.ui.modifier.EmptyModifier
import app.ui.modifier.boxAlignment
import app.ui.modifier.rowAlignment
import app.unit.Density2
import app.unit.LayoutDirection2
import kotlin.jvm.internal.Lambda

/** Content lambda emitting a padded row ([kind] 0) or a box drawn in a graphics layer (other kinds). */
class ContentColumnLayout(
    val amount: Float,
    val parameter: Any,
    val content: Function<*>,
    val changedFlags: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The changed argument is only used for the skip test. The captured changedFlags supplies the
     * flags handed down to the content.
     */
    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changed: Int) {
        // Both branches start their modifier chain from this empty modifier.
        val emptyModifier = EmptyModifier
        when (kind) {
            0 -> {
                // Skipping is allowed only when changed and 0xb equals 2. For example, changed 6
                // gives 2 and a skipping composer jumps to the group end, while changed 3 gives 3
                // and always recomposes.
                if (changed and 0xb == 2) {
                    val skipCheck = composer as ComposerImpl
                    if (skipCheck.skipping) {
                        skipCheck.skipToGroupEnd()
                        return
                    }
                }
                // The empty modifier is padded by amount through paddingWithDefaults. That result
                // and the captured parameter then go through further modifier calls together with
                // true and SemanticsConfigurer.INSTANCE.
                val modifier = com.bumptech.glide.c_2.C(
                    com.bumptech.glide.e_2.I(
                        paddingWithDefaults(emptyModifier, amount, 0.0F, 2),
                        parameter as Padding2,
                    ),
                    true,
                    SemanticsConfigurer.INSTANCE,
                )
                // For kind 0, parameter must be a Padding2 and content a ComposeFn4, or the casts
                // throw ClassCastException.
                val rowContent = content as ComposeFn4
                // Moves bits 25 to 27 of changedFlags down to bits 10 to 12. For example,
                // changedFlags 0x2000000 gives 0x400.
                val contentChanged = changedFlags shr 15 and 0x1c00
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val measurePolicy = rowMeasurePolicy(Arrangements.start, Alignments.rowAlignment, composer)
                impl.startReplaceableGroup(-1323940314)
                val density = impl.consume(LocalDensity) as Density2
                val layoutDirection = impl.consume(LocalLayoutDirection) as LayoutDirection2
                val viewConfiguration = impl.consume(LocalViewConfiguration) as ViewConfiguration2
                val factory = UiNodeOps.factory
                val materialized = androidx.compose.ui.layout.a_2.j(modifier)
                // Because contentChanged only carries bits 10 to 12, shifting left by 3 and
                // masking with 0x70 leaves 0. So nodeFlags is 6, and the value passed to
                // materialized below is 6 shr 3 and 0x70, which is 0.
                val nodeFlags = (contentChanged shl 3 and 0x70) shl 9 and 0x1c00 or 6
                // An applier that is not an Applier is reported through invalidApplier before any
                // node work starts.
                if (impl.applier !is Applier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                // On first insertion the node is created from the factory; during recomposition
                // the existing node is reused instead.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                impl.nodeExpected = false
                // Each updateNode writes its value through the matching UiNodeOps setter. View
                // configuration is written last, through the updater passed to materialized.
                updateNode(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                updateNode(composer, density, UiNodeOps.setDensity)
                updateNode(composer, layoutDirection, UiNodeOps.setLayoutDirection)
                materialized.invoke(
                    updaterFor(composer, viewConfiguration, UiNodeOps.setViewConfiguration, impl, composer),
                    composer,
                    nodeFlags shr 3 and 0x70,
                )
                impl.startReplaceableGroup(2058660585)
                // The content flags move bits 10 to 12 of contentChanged to bits 4 to 6 and add 6.
                // With changedFlags bit 25 set, 0x400 becomes 0x10, giving 0x16.
                rowContent.invoke(RowContentScope, composer, contentChanged shr 6 and 0x70 or 6)
                // Runs after the row content so the node and the groups opened for it are ended
                // before returning.
                endNodeGroups(impl, false, true, false, false)
                return
            }

            else -> {
                if (changed and 0xb == 2) {
                    val skipCheck = composer as ComposerImpl
                    if (skipCheck.skipping) {
                        skipCheck.skipToGroupEnd()
                        return
                    }
                }
                // amount is boxed so that impl.changed can compare it as an object key.
                val boxedAmount: Any = amount
                val shape = parameter as Shape2
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(511388516)
                // The non-short-circuit or runs both changed calls, so each key is recorded even
                // when the first one already differs.
                val invalid = impl.changed(boxedAmount) or impl.changed(shape)
                var layerBlock = impl.rememberedValue()
                // A new LayerBlock is built and stored when amount or shape changed, or when
                // nothing has been remembered yet. Otherwise the block from the previous
                // composition is reused.
                if (invalid || layerBlock === RememberedValues.EMPTY) {
                    layerBlock = LayerBlock(amount, shape, 5)
                    impl.updateRememberedValue(layerBlock)
                }
                // Closes the remember group opened just above before the box groups open.
                impl.end(false)
                val modifier = androidx.compose.ui.graphics.a_2.p(emptyModifier, layerBlock as ActionHandler)
                val alignment = Alignments.boxAlignment
                // For kinds other than 0, parameter must be a Shape2 and content a two-argument
                // composable.
                val boxContent = content as (Composer, Int) -> Unit
                impl.startReplaceableGroup(733328855)
                val measurePolicy = boxMeasurePolicy(alignment, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val density = impl.consume(LocalDensity) as Density2
                val layoutDirection = impl.consume(LocalLayoutDirection) as LayoutDirection2
                val viewConfiguration = impl.consume(LocalViewConfiguration) as ViewConfiguration2
                val factory = UiNodeOps.factory
                val materialized = androidx.compose.ui.layout.a_2.j(modifier)
                if (impl.applier !is Applier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                impl.nodeExpected = false
                updateNode(impl, measurePolicy, UiNodeOps.setMeasurePolicy)
                updateNode(impl, density, UiNodeOps.setDensity)
                updateNode(impl, layoutDirection, UiNodeOps.setLayoutDirection)
                applyContent(
                    0,
                    materialized,
                    nodeUpdater(impl, viewConfiguration, UiNodeOps.setViewConfiguration, impl),
                    impl,
                    2058660585,
                )
                // Moves bits 19 to 21 of changedFlags to bits 1 to 3 for the box content. For
                // example, changedFlags 0x80000 gives 2.
                invokeAndEnd(changedFlags shr 18 and 0xe, boxContent, impl, false, true)
                // These end calls follow invokeAndEnd and close the remaining replaceable groups
                // of the box, so the group stack is balanced on return.
                impl.end(false)
                impl.end(false)
                return
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
