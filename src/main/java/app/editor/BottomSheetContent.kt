/*
 * Draws the editor's bottom sheet through `Sheet`. It gives `Sheet` two composable lambdas:
 * `SheetBodyContent` for the sheet's body and `EditorRootContent` for the content behind it. Most
 * constructor values are only handed on to those two lambdas. The corner radius and offset passed
 * to `Sheet` depend on whether the sheet offset is zero at composition time. When `sheetParams`
 * holds a value, a layout node is emitted after the sheet, and `scrollConfig` is called inside it
 * with that value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.editor

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp
import callbacks.ActionHandler
import callbacks.ComposableFunction3
import callbacks.ComposeFunction4
import groups.GroupEnds
import model.item.TypedItem
import nodes.NodeUpdates
import session.EditorContext
import session.EditorSession
import theme.ColorMode
import ui.sheet.Sheet
import ui.sheet.SheetShape
import ui.sheet.ValueHolder
import Xc.u
import ly.img.android.pesdk.ui.R

class BottomSheetContent(
    val sheetState: ValueHolder,
    val contentState: State<TypedItem?>,
    val visibleState: MutableState<Any?>,
    val sheetCallbacks: ActionHandler,
    val viewModel: EditorController,
    val messageBus: EditorSession,
    val flags: Int,
    val dragConfig: ComposableFunction3,
    val shape: (Composer, Int) -> Unit,
    val messageSource: SnackbarHostState,
    val sheetParams: MutableState<o0.c0_2?>,
    val shapeStyle: EditorContext,
    val layoutParams: EditorUiState,
    val tint: ColorMode,
    val peekHeight: Float,
    val offsetHolder: MutableState<Any?>,
    val visibilityHolder: MutableState<Any?>,
    val iconTint: ComposeFunction4,
    val scrollConfig: ComposeFunction4
) : (Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // When the caller's change flags report nothing changed and the composer allows skipping,
        // the whole body is skipped, and the previous output stays in place.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Rounded top corners and elevation only while the sheet has an offset other than zero
            val peek = if (sheetState.sheetState.offset != 0f) 28f else 0f
            val defaultOffset = if (sheetState.sheetState.offset != 0f) SheetShape.defaultOffset else 0f
            val fillModifier = qa.C_2.z(Modifier, NoInspectorInfo, app.ui.compose4.Q_2(10))
            // The content description comes from the `menu_layers` string resource, resolved
            // through the composer.
            val contentDescription = v0.m0_2.x0(R.string.menu_layers, composer)
            val sheetShapeDefault = RoundedCornerShape(peek.dp, peek.dp, 0.dp, 0.dp)
            // Each `composableLambda` call has a fixed key, so the composer keeps one lambda
            // instance per call site across recompositions.
            Sheet(
                composableLambda(
                    composer,
                    337344403,
                    true,
                    SheetBodyContent(contentState, visibleState, sheetState, sheetCallbacks, viewModel, messageBus, flags, dragConfig)
                ),
                fillModifier,
                sheetState,
                sheetShapeDefault,
                defaultOffset,
                0L,
                0L,
                false,
                contentDescription,
                composableLambda(
                    composer,
                    1790887674,
                    true,
                    EditorRootContent(
                        shape, flags, messageSource, sheetParams, shapeStyle, viewModel, layoutParams, tint,
                        peekHeight, offsetHolder, visibilityHolder, iconTint, messageBus
                    )
                ),
                composer,
                805306886,
                224
            )
            // The overlay exists only while `sheetParams` is non-null. Reading `.value` here ties
            // this composition to that state.
            val state = sheetParams.value
            if (state != null) {
                // Box holding the overlay for the current sheet parameters
                composer.startReplaceableGroup(733328855)
                val boxMeasure = o0.t_2.c(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val factory = ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.a_2.j(Modifier)
                // `invalidApplier` reports a composer whose applier is not an `Applier`, before
                // any node is touched.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first insertion a new node is built from the factory. On later passes the
                // node already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                // `Updater.set` writes each property to the node when inserting, or when the value
                // differs from the one last written. Unchanged density or direction therefore
                // costs nothing.
                Updater<ComposeUiNode>(composer).set(boxMeasure, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                materializer.u(
                    NodeUpdates.applyViewConfiguration(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer, composer),
                    composer,
                    0
                )
                composer.startReplaceableGroup(2058660585)
                // Bits 28 to 30 of `flags` move to bits 7 to 9, and 6 is or-ed in. Example: flags
                // = 1 shl 28 gives 0x80 after shift and mask, so 0x86 is passed.
                scrollConfig.invoke(o0.v_2.a, state, composer, (flags shr 21 and 0x380) or 6)
                GroupEnds.endGroups(composer, false, true, false, false)
            }
        }
    }
}
