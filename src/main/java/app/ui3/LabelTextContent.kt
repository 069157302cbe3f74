/*
 * Shows the label for the panel style preference as a text composable, in one of two forms chosen
 * by variant. Both forms read the preference's string resource through the composer. Both skip the
 * group when nothing changed and skipping is allowed.
 */
package app.ui3

import app.material.MaterialText
import app.resources.StringResources
import app.state.LoaderState
import app.state.panelStylePreference
import app.ui.compose.UiComposer
import app.ui.compose.UiComposerImpl

class LabelTextContent(
    val state: LoaderState,
    val variant: Int,
) : Function2<UiComposer, Int, Unit> {

    override fun invoke(p1: UiComposer, p2: Int) {
        renderLabel(p1, p2)
    }

    fun renderLabel(composer: UiComposer, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0xB) != 0x2 || !(composer as UiComposerImpl).skipping()) {
                    // Variant 0 embeds the preference's string as the single argument of a
                    // formatted string resource.
                    val text = StringResources.formattedString(
                        2131886601,
                        arrayOf(StringResources.string(state.panelStylePreference, composer)),
                        composer
                    )
                    MaterialText.text(
                        text, null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070
                    )
                } else {
                    (composer as UiComposerImpl).skipToGroupEnd()
                }
            }

            else -> {
                // Any variant other than 0 shows the preference's string on its own and passes
                // different text parameters and masks than variant 0.
                if ((changed and 0xB) != 0x2 || !(composer as UiComposerImpl).skipping()) {
                    val text = StringResources.string(state.panelStylePreference, composer)
                    MaterialText.text(
                        text, null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 2, false, 1,
                        0, null, null, composer, 0, 3120, 120830
                    )
                } else {
                    (composer as UiComposerImpl).skipToGroupEnd()
                }
            }
        }
    }
}
