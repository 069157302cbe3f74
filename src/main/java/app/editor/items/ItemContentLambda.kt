/*
 * Composes the content of the reorderable item at index in items. It builds a modifier from the
 * owner ref, the lists and onMove, then emits a row layout node by hand. It animates a Dp value
 * and a scale from selected, and passes the item's PageModel, the TimelineController, that Dp and
 * a scale-driven graphics layer to FullScreenDialogHelper.applyGraphicsLayer. A spacer 12 wide
 * follows the item.
 */
package app.editor.items

import androidx.compose.runtime.Applier
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.ComposeRuntime
import app.ui.compose.EmptySlot
import ui.LayoutModifierDefaults
import ui.Alignment
import ui.TOP
import app.ui.compose.end
import app.ui.compose.reusing
import snapshot.StateList
import formatting.FloatFormatter
import app.adapters.CompositionLocals
import platform.InspectorInfos
import platform.ViewConfiguration
import app.channel.io.StateLambda
import groups.DefaultScope
import layouts.Arrangements
import layouts.RowMeasure
import layouts.SizeModifiers
import animation.ItemsListLambdaHolder
import animation.PanelSources
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import modifiers.AudioBuffer
import ly.img.android.pesdk.utils.FunctionAdapter
import registry.BlockKindRegistry
import units.Density
import units.Dp
import app.adapters.LayoutDirection
import app.timeline.TimelineController
import app.ui.compose5.PageModel
import handlers.ActionHandler
import functions.ComposeFunction4
import swap.SwappableItemScope
import uinode.UiNodeSetters
import nodes.SkippableUpdates
import dialogs.FullScreenDialogHelper
import surface.SurfaceHelper
import layouts.LayoutKt
import layouts.GraphicsLayerModifierKt

class ItemContentLambda(
    val owner: Ref.ObjectRef<Any?>,
    val items: StateList<*>,
    val itemList: List<*>,
    val onMove: ActionHandler<*, *>,
    val index: Int,
    val modifier: TimelineController,
) : Lambda<Unit>(4), ComposeFunction4<SwappableItemScope, Boolean, Composer, Int, Unit> {
    override fun invoke(scope: SwappableItemScope, selected: Boolean, composer: Composer, flags: Int): Unit {
        val fillMaxHeight = LayoutModifierDefaults.INSTANCE
        // Both helpers get the same owner ref that ItemsListLambda passes to every item, so they
        // share one reference cell across all items.
        val getsize = FunctionAdapter(owner, 6)
        val alpha = ItemsListLambdaHolder(items, itemList, onMove, owner, 7)

        val combined = AudioBuffer(
            true,
            scope,
            getsize,
            alpha,
            2
        )

        // This composed modifier, with no inspector info, is what LayoutKt.materializerOf turns
        // into layoutApplier for the node below.
        val finalModifier = BlockKindRegistry.composed(fillMaxHeight, InspectorInfos.NO_INSPECTOR_INFO, combined)

        val timelineItem = modifier

        // Row holding the item content, followed by a spacer.
        val composerImpl = composer as ComposerImpl
        // The groups opened here and the reusable node below are positional. Keep their order
        // matched with the closing calls at the end of invoke.
        composerImpl.startReplaceableGroup(693286680)
        val verticalArrangement = RowMeasure.rowMeasurePolicy(Arrangements.START, Alignment.TOP, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        // Density, layout direction and view configuration are read from composition locals. They
        // are written to the node through SET_DENSITY, SET_LAYOUT_DIRECTION and
        // SET_VIEW_CONFIGURATION.
        val currentDensity = composerImpl.consume(CompositionLocals.LOCAL_DENSITY) as Density

        val localDensityValue = composerImpl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection

        val localLayoutDirection = composerImpl.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewConfiguration

        val nodeFactory = UiNodeSetters.CONSTRUCTOR
        val layoutApplier = LayoutKt.materializerOf(finalModifier)

        // The applier is checked before any node is created. A composer whose applier is not an
        // Applier goes through ComposeRuntime.invalidApplier.
        if (composerImpl.applier !is Applier<*>) {
            ComposeRuntime.invalidApplier()
        }

        composerImpl.startReusableNode()

        // On insertion a new node comes from UiNodeSetters.CONSTRUCTOR. Otherwise the existing
        // node is reused, and only its values are refreshed by the setters below.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }

        composerImpl.reusing = false

        ComposeRuntime.setNodeValue(composerImpl, verticalArrangement, UiNodeSetters.SET_MEASURE_POLICY)
        ComposeRuntime.setNodeValue(composerImpl, currentDensity, UiNodeSetters.SET_DENSITY)
        ComposeRuntime.setNodeValue(composerImpl, localDensityValue, UiNodeSetters.SET_LAYOUT_DIRECTION)

        val layoutDirectionValue = localLayoutDirection
        SkippableUpdates.invokeUpdate(
            0,
            layoutApplier,
            FloatFormatter.applyUpdate(composerImpl, layoutDirectionValue, UiNodeSetters.SET_VIEW_CONFIGURATION, composerImpl),
            composerImpl,
            2058660585
        )

        // Selection drives two animations: the Dp target is 4 when selected and 0 otherwise, and
        // the scale target is 1.1 or 1.0.
        val selectedAlpha = PanelSources.animateDp(if (selected) 4f else 0f, null, null, composerImpl, 0, 14)
        val scale = PanelSources.animateFloat(if (selected) 1.1f else 1.0f, null, null, null, composerImpl, 0, 30)
        val timelineData = items.get(index) as PageModel

        val timelineValue = (selectedAlpha.value as Dp).value

        // The StateLambda wrapping scale is remembered. It is rebuilt only when the composer
        // reports that scale changed or the slot still holds EmptySlot.EMPTY, so graphicsLayer
        // gets the same lambda across recompositions.
        composerImpl.startReplaceableGroup(1157296644)
        val animationChanged = composerImpl.changed(scale)
        var animationLambda = composerImpl.rememberedValue()

        if (animationChanged || animationLambda == EmptySlot.EMPTY) {
            animationLambda = StateLambda(scale, 7)
            composerImpl.updateRememberedValue(animationLambda)
        }
        composerImpl.end(false)

        FullScreenDialogHelper.applyGraphicsLayer(
            timelineData,
            timelineItem,
            timelineValue,
            GraphicsLayerModifierKt.graphicsLayer(
                fillMaxHeight,
                animationLambda as ActionHandler<*, *>
            ),
            composerImpl,
            72,
            0
        )

        composerImpl.startReplaceableGroup(-22985002)
        // Group -22985002 opens whether or not the spacer is emitted, so the slot layout is the
        // same for both outcomes.
        if (index < items.size) {
            val horizontalArrangement = SizeModifiers.width(fillMaxHeight, 12f)
            SurfaceHelper.spacer(horizontalArrangement, composerImpl, 6)
        }

        DefaultScope.endGroups(composerImpl, false, false, true, false)
        composerImpl.end(false)
        return
    }
}
