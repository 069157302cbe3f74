/*
 * Renders one of three action buttons as a composable lambda, chosen by variant. Each branch
 * builds an EventDispatcher around the shared callback and state with its own selector, then
 * passes it and an icon to SurfaceHelper.actionButton. Invoking the object just forwards to
 * renderContent, and the secondary constructor fixes the variant at 2, which is the expand button.
 */
package app.ui3

import app.compose.indicator.ValueType
import app.compose.indicator.defaultValue
import app.handlers.ActionHandler
import app.state.LoaderState
import app.ui.compose.UiComposer
import app.ui.compose.UiComposerImpl
import app.ui.compose4.BoxDefaults
import app.ui.modifier.LayoutModifierDefaults
import app.util3.SurfaceHelper

class ActionSlotContent(
    val variant: Int,
    val callback: ActionHandler,
    val state: LoaderState,
) : Function2<UiComposer, Int, Unit> {

    constructor(callback: ActionHandler, state: LoaderState) : this(2, callback, state)

    override fun invoke(p1: UiComposer, p2: Int) {
        renderContent(p1, p2)
    }

    fun renderContent(composer: UiComposer, changed: Int) {
        when (variant) {
            0 -> {
                // When the changed mask reports no parameter change and the composer permits
                // skipping, the whole group is skipped. Otherwise the button is emitted again.
                if ((changed and 0xB) != 0x2 || !(composer as UiComposerImpl).skipping()) {
                    SurfaceHelper.actionButton(
                        EventDispatcher(1, callback, state),
                        BoxDefaults.decorate(LayoutModifierDefaults.base, ValueType.defaultValue),
                        false, null, null, ActionSlotIcons.leadingIcon, composer, 196608, 28
                    )
                } else {
                    (composer as UiComposerImpl).skipToGroupEnd()
                }
            }

            1 -> {
                if ((changed and 0xB) != 0x2 || !(composer as UiComposerImpl).skipping()) {
                    // Passes null where variant 0 passes a decorated modifier, and uses a
                    // different final mask.
                    SurfaceHelper.actionButton(
                        EventDispatcher(3, callback, state),
                        null, false, null, null,
                        ActionSlotIcons.actionIcon, composer, 196608, 30
                    )
                } else {
                    (composer as UiComposerImpl).skipToGroupEnd()
                }
            }

            else -> {
                // Any variant other than 0 and 1 lands here, not only 2.
                if ((changed and 0xB) != 0x2 || !(composer as UiComposerImpl).skipping()) {
                    // While state.isExpanded is true this branch emits nothing, so the expand
                    // button appears only in the collapsed state.
                    if (!state.isExpanded) {
                        SurfaceHelper.actionButton(
                            EventDispatcher(4, callback, state),
                            null, false, null, null,
                            ActionSlotIcons.expandIcon, composer, 196608, 30
                        )
                    }
                } else {
                    (composer as UiComposerImpl).skipToGroupEnd()
                }
            }
        }
    }
}
