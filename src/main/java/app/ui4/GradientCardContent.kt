/*
 * Draws fixed content for cards and button labels, picked by kind and routed by invoke: kinds 1
 * and 2 go to drawGradientCard with a CardScope, and kind 0 and every other kind go to
 * drawButtonLabel with a ButtonScope. Each draw method may skip its work when the changed flags
 * and the composer allow it. The card path builds a layout node by hand: it opens groups, reads
 * density, direction and view settings, creates or reuses the node, pushes those values into it,
 * then emits children and closes the groups.
 */
package app.ui4

import app.compose.util.AppHelpers
import app.runtime.NodeApplier
import app.runtime.RuntimeUtils
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.ui.core.Alignments
import app.ui.core.EmptyModifier
import app.ui.groups.GroupEnds
import app.ui.layout.AlignedModifier
import app.ui.layout.Arrangements
import app.ui.layout.BoxPolicies
import app.ui.layout.ButtonScope
import app.ui.layout.CardScope
import app.ui.layout.ColumnPolicies
import app.ui.layout.SizeModifiers
import app.ui.material.IconViews
import app.ui.material.TextViews
import app.ui.material.TypeScale
import app.ui.material.TypeScales
import app.ui.node.NodeSetters
import app.ui.platform.UiLocals
import app.ui.platform.ViewSettings
import app.ui.res.StringResources
import app.ui.unit.Direction
import app.ui.unit.ScreenDensity
import app.ui.update.NodeUpdates

/** Content for gradient cards and button labels, chosen by kind. */
class GradientCardContent(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    companion object {
        val FIRST_BUTTON_LABEL = GradientCardContent(0)
        val ICON_CARD = GradientCardContent(1)
        val ICON_TEXT_CARD = GradientCardContent(2)
        val SECOND_BUTTON_LABEL = GradientCardContent(3)

        // Second names: the lambda holders (CardLambdas, LabelLambdas, TitleLambdas) read them.
        @JvmField val BUTTON_LABEL = FIRST_BUTTON_LABEL
        @JvmField val GRADIENT_CARD_ICON = ICON_CARD
        @JvmField val GRADIENT_CARD = ICON_TEXT_CARD
        @JvmField val BUTTON_LABEL_ALT = SECOND_BUTTON_LABEL
    }

    /**
     * Kind 1 fills the space with a box holding one aligned volume icon; any other kind fills it
     * with a column of the volume icon above a padded text in the current cardStyle.
     */
    fun drawGradientCard(scope: CardScope, composer: UiComposer, changed: Int) {
        val modifier = EmptyModifier.INSTANCE
        when (kind) {
            1 -> {
                // Skipping needs changed masked with 0x51 to equal exactly 16: changed 16 or 48
                // both give 16 and may skip, while 17 gives 17 and always draws.
                if ((changed and 0x51) == 16) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipGroup()
                        return
                    }
                }
                val filled = SizeModifiers.fill(modifier)
                val impl = composer as UiComposerImpl
                impl.startGroup(733328855)
                // The box policy is built from Alignments.boxAlignment and is handed to the node
                // through setPolicy below.
                val policy = BoxPolicies.boxPolicy(Alignments.boxAlignment, false, impl)
                impl.startGroup(-1323940314)
                // Density, direction and view settings are read from the composer's current values
                // at this point and later copied into the node.
                val density = impl.current(UiLocals.density) as ScreenDensity
                val direction = impl.current(UiLocals.direction) as Direction
                val viewSettings = impl.current(UiLocals.viewSettings) as ViewSettings
                val factory = NodeSetters.constructor
                val materialized = androidx.compose.ui.layout.a_2.j(filled)
                // Node setup requires a NodeApplier; any other applier goes to
                // RuntimeUtils.failInvalidApplier before startNode runs.
                if (impl.applier !is NodeApplier) {
                    RuntimeUtils.failInvalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                // While the composer is inserting, a new node is built from
                // NodeSetters.constructor; otherwise the existing node is reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                impl.reusing = false
                // Each updateNode call passes a value together with its setter, so the node
                // receives the policy, density and direction from this pass.
                RuntimeUtils.updateNode(impl, policy, NodeSetters.setPolicy)
                RuntimeUtils.updateNode(impl, density, NodeSetters.setDensity)
                RuntimeUtils.updateNode(impl, direction, NodeSetters.setDirection)
                // The materialized modifier runs with a skippable update that carries the view
                // settings into the node.
                materialized.invoke(NodeUpdates.skippable(impl, viewSettings, NodeSetters.setViewSettings, impl), impl, 0)
                impl.startGroup(2058660585)
                val alignment = Alignments.childAlignment
                // Only this branch wraps the icon in an AlignedModifier with childAlignment; the
                // column branch passes no modifier.
                val aligned = AlignedModifier(alignment, false)
                IconViews.icon(AppHelpers.volumeHighIcon(), null, aligned, 0L, impl, 48, 8)
                // The icon is the sole child emitted between the group started above and this
                // GroupEnds.closeGroups call.
                GroupEnds.closeGroups(impl, false, true, false, false)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipGroup()
                        return
                    }
                }
                val filled = SizeModifiers.fill(modifier)
                val alignment = Alignments.columnAlignment
                val arrangement = Arrangements.vertical
                val impl = composer as UiComposerImpl
                impl.startGroup(-483455358)
                // The column policy combines the vertical arrangement with the column alignment;
                // the rest of the node setup matches the box branch.
                val policy = ColumnPolicies.columnPolicy(arrangement, alignment, impl)
                impl.startGroup(-1323940314)
                val density = impl.current(UiLocals.density) as ScreenDensity
                val direction = impl.current(UiLocals.direction) as Direction
                val viewSettings = impl.current(UiLocals.viewSettings) as ViewSettings
                val factory = NodeSetters.constructor
                val materialized = androidx.compose.ui.layout.a_2.j(filled)
                if (impl.applier !is NodeApplier) {
                    RuntimeUtils.failInvalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                impl.reusing = false
                RuntimeUtils.updateNode(impl, policy, NodeSetters.setPolicy)
                RuntimeUtils.updateNode(impl, density, NodeSetters.setDensity)
                RuntimeUtils.updateNode(impl, direction, NodeSetters.setDirection)
                materialized.invoke(NodeUpdates.skippable(impl, viewSettings, NodeSetters.setViewSettings, impl), impl, 0)
                impl.startGroup(2058660585)
                IconViews.icon(AppHelpers.volumeHighIcon(), null, null, 0L, impl, 48, 12)
                // The text's modifier comes from e_2.L over the empty modifier, and its style is
                // the current TypeScale's cardStyle.
                val padded = com.bumptech.glide.e_2.L(modifier, 0.0f, 2, 1)
                TextViews.text(StringResources.stringResource(2131886372, impl), padded, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (impl.current(TypeScales.local) as TypeScale).cardStyle, impl, 48, 0, 65532)
                GroupEnds.closeGroups(impl, false, true, false, false)
                return
            }
        }
    }

    /**
     * Kind 0 shows the first label string; any other kind, as reached from invoke with kind 3,
     * shows the second string, both with default text arguments.
     */
    fun drawButtonLabel(scope: ButtonScope, composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipGroup()
                        return
                    }
                }
                TextViews.text(StringResources.stringResource(2131886372, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipGroup()
                        return
                    }
                }
                TextViews.text(StringResources.stringResource(2131886596, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070)
                return
            }
        }
    }

    /**
     * Kind 2 reaches the same drawGradientCard as kind 1 and differs only inside it; p3 must be a
     * Number or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> drawButtonLabel(p1 as ButtonScope, p2 as UiComposer, (p3 as Number).toInt())
            1 -> drawGradientCard(p1 as CardScope, p2 as UiComposer, (p3 as Number).toInt())
            2 -> drawGradientCard(p1 as CardScope, p2 as UiComposer, (p3 as Number).toInt())
            else -> drawButtonLabel(p1 as ButtonScope, p2 as UiComposer, (p3 as Number).toInt())
        }
        return Unit
    }
}
