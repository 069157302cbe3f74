/*
 * Forwards to foundation's collectIsHoveredAsState so Java code can read whether an interaction
 * source is hovered, passing the composer and changed flags explicitly.
 */
package interaction;

import androidx.compose.foundation.interaction.HoverInteractionKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Binding: foundation's collectIsHoveredAsState with the composer passed by hand (IndicatorColorLambda). */
public final class InteractionStates {
    private InteractionStates() {
    }

    /**
     * Only hover enters and exits affect the result.
     */
    public static State<Boolean> collectInteractionAsState(InteractionSource source, Composer composer, int changed) {
        return HoverInteractionKt.collectIsHoveredAsState(source, composer, changed);
    }
}
