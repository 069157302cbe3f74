/*
 * Composes a modal bottom sheet inside a box whose constraints it reads. First comes a full-size
 * box holding the header content and a scrim, then a width-limited surface aligned to the top
 * center. The sheet state's animation feeds several parts: the scrim's flag, the remembered nested
 * scroll connection, the drag modifier, the three anchors computed from the maximum height, and
 * the accessibility callback. Composer groups opened in invoke must be closed in matching pairs,
 * as the endGroups and end calls do.
 */
package ui.sheet

import callbacks.ContentLambda
import collections.SetUtils
import gestures.Orientation
import graphics.Color
import settings.Shape
import kotlinx.coroutines.CoroutineScope
import layout.BoxConstraintsScope
import layout.BoxConstraintsScopeImpl
import layout.BoxLayout
import layout.SizeModifiers
import ly.img.android.pesdk.utils.M_2
import app.swipe.ColorScheme
import material.ColorSchemes
import material.Surfaces
import modifier.Alignment
import modifier.BaseModifier
import nestedscroll.NestedScrollConnection
import nestedscroll.NestedScrollModifiers
import node.ComposeNodes
import app.adapters.CompositionLocals
import platform.ViewConfiguration
import app.ui.compose.Applier
import runtime.ComposableLambdas
import runtime.Composables
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.end
import app.ui.compose.isSkipping
import app.ui.compose.reusing
import runtime.ContentHelpers
import runtime.GroupHelpers
import runtime.NodeUpdaters
import runtime.Slots
import unit.Constraints
import unit.Density
import app.adapters.LayoutDirection

public class SheetLayout(
    public val sheetState: SheetState,
    public val content: SheetAnchorsStrategy,
    public val shape: Shape,
    public val containerColor: Long,
    public val contentColor: Long,
    public val elevation: Float,
    public val maxHeightDp: Int,
    public val header: Function2<Composer, Int, Unit>,
    public val title: String,
    public val dismissible: Boolean,
    public val scope: CoroutineScope,
    public val onDismiss: Function3<*, *, *, *>,
) : Function3<BoxConstraintsScope, Composer, Int, Unit> {
    /**
     * The low bits 0xe of changed describe boxScope. When they are unset, the composer is asked
     * whether boxScope changed, giving 4 if it did and 2 if not.
     */
    public override fun invoke(boxScope: BoxConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as ComposerImpl).changed(boxScope)) 4 else 2)
        }
        // The body is skipped only when the masked flags equal 18 and the composer allows
        // skipping. For example, changed = 16 with an unchanged boxScope gives dirty = 18, which
        // can skip; a changed boxScope gives 20, which masks to 16 and recomposes.
        if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val scopeImpl = boxScope as BoxConstraintsScopeImpl
            // The maximum height of the incoming constraints becomes fullHeight, which later feeds
            // SheetAnchorCalculator.
            val fullHeight = Constraints.maxHeight(scopeImpl.constraints).toFloat()
            val baseModifier = BaseModifier.INSTANCE
            val fillModifier = SizeModifiers.fillMaxSize(baseModifier)
            val description = title
            val impl = composer as ComposerImpl

            // Box holding the screen content and the scrim
            impl.startReplaceableGroup(733328855)
            val measurePolicy = BoxLayout.rememberMeasurePolicy(Alignment.topStart, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val density = impl.consume(CompositionLocals.localDensity) as Density
            val layoutDirection = impl.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
            val viewConfiguration = impl.consume(CompositionLocals.localViewConfiguration) as ViewConfiguration
            val constructor = ComposeNodes.constructor
            val materialized = androidx.compose.ui.layout.a_2.j(fillModifier)
            // A node can be emitted only through an Applier; anything else reports an invalid
            // applier and ends composition with an exception.
            if (impl.applier !is Applier) {
                Composables.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            // While inserting, a new layout node is created; on recomposition the existing node is
            // reused, and only the updates below are applied.
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            impl.reusing = false
            Composables.updateNode(impl, measurePolicy, ComposeNodes.setMeasurePolicy)
            Composables.updateNode(impl, density, ComposeNodes.setDensity)
            Composables.updateNode(impl, layoutDirection, ComposeNodes.setLayoutDirection)
            ContentHelpers.invokeMaterialized(
                0,
                materialized,
                NodeUpdaters.updateViewConfiguration(impl, viewConfiguration, ComposeNodes.setViewConfiguration, impl),
                impl,
                2058660585,
            )
            // maxHeightDp is used as the packed change bits. Each shift and mask below moves one
            // parameter's bits into the slot the child call expects, e.g. (bits shr 27) and 0xe
            // for the header.
            val changedFlags = maxHeightDp
            header.invoke(impl, (changedFlags shr 27) and 0xe)
            val state = sheetState
            val sheetScope = scope
            // The scrim colour is onSurface at 32% alpha. Its boolean argument is true only when
            // dismissible is set and the animation target is not Hidden, so it turns false as soon
            // as a hide begins, before the sheet has finished moving.
            ModalSheet.scrim(
                Color.withAlpha((impl.consume(ColorSchemes.localColorScheme) as ColorScheme).onSurface(), 0.32f),
                description,
                SheetScopeAction(state, sheetScope, 0),
                dismissible && state.animation.targetValue.value != SheetValue.Hidden,
                impl,
                (changedFlags shr 21) and 0x70,
            )
            // Closes the groups opened for the box before the sheet surface is composed after it.
            GroupHelpers.endGroups(impl, false, true, false, false)

            // The sheet itself, aligned to the top center and limited in width
            val sheetModifier = SizeModifiers.fillMaxWidth(
                SizeModifiers.widthIn(scopeImpl.align(baseModifier, Alignment.topCenter), 0f, ModalSheet.sheetMaxWidth, 1),
            )
            val swipeState = state.animation
            val orientation = Orientation.Vertical
            // The connection is remembered across recompositions and rebuilt only when the swipe
            // state or orientation changes or the slot is still empty.
            impl.startReplaceableGroup(511388516)
            val invalid = impl.changed(swipeState) or impl.changed(orientation)
            var connection = impl.rememberedValue()
            val draggableState = state.animation
            if (invalid || connection == Slots.EMPTY) {
                connection = SheetNestedScrollConnection(draggableState)
                impl.updateRememberedValue(connection)
            }
            impl.end(false)
            val scrolled = com.bumptech.glide.d_2.R(
                NestedScrollModifiers.nestedScroll(sheetModifier, connection as NestedScrollConnection, null),
                M_2(state, 15),
            )
            val current = draggableState.currentValue.value
            val hidden = SheetValue.Hidden
            // Dragging is enabled only while the sheet is not resting at Hidden. Whether an
            // animation target is set goes in as a further flag, together with a
            // SheetDragStoppedHandler for the same state.
            val enabled = current != hidden
            val dragModifier = com.bumptech.glide.e_2.u(
                scrolled,
                draggableState.draggableState,
                orientation,
                enabled,
                null,
                draggableState.animationTarget.value != null,
                SheetDragStoppedHandler(draggableState, null),
                false,
                32,
            )
            // The sheet can rest at three anchors: Hidden, HalfExpanded and Expanded.
            // SheetAnchorsChangeHandler receives this set, the anchor strategy in content, and the
            // calculator built from fullHeight.
            val anchorValues = SetUtils.setOf(arrayOf(hidden, SheetValue.HalfExpanded, SheetValue.Expanded))
            val anchorCalculator = SheetAnchorCalculator(fullHeight, state, 0)
            // SheetStateCallback built with the (state, scope) constructor is kind 0, whose invoke
            // adds the dismiss, expand and collapse accessibility actions.
            val surfaceModifier = com.bumptech.glide.c_2.C(
                dragModifier.then(
                    SheetAnchorsElement(
                        SheetAnchorsSource(draggableState, 0),
                        SheetAnchorsChangeHandler(draggableState, anchorValues, content, anchorCalculator),
                    ),
                ),
                false,
                SheetStateCallback(state, sheetScope),
            )
            val sheetShape = shape
            val sheetContainerColor = containerColor
            val sheetContentColor = contentColor
            val sheetElevation = elevation
            // The content lambda is keyed by a fixed group id and carries onDismiss with the same
            // change bits.
            val sheetContent = ComposableLambdas.composableLambda(impl, -655789108, ContentLambda(onDismiss, changedFlags, 2))
            val shifted = changedFlags shr 9
            // The last flag argument is built from slices of the change bits plus the constant
            // 0xc00000, while 0f and null are fixed arguments.
            Surfaces.surface(
                surfaceModifier,
                sheetShape,
                sheetContainerColor,
                sheetContentColor,
                0f,
                sheetElevation,
                null,
                sheetContent,
                impl,
                ((changedFlags shr 6) and 0x70) or 0xc00000 or (shifted and 0x380) or (shifted and 0x1c00) or
                    ((changedFlags shl 3) and 0x70000),
                80,
            )
        }
    }
}
