/*
 * Lets SwitchRows.switchRow, which passes its composer by hand, reach the SwitchRowContent
 * composable with an explicit composer once switchRow has settled the defaults mask.
 */
package app.ui3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Forwarder from a switch row's compiled form (the composer passed by hand) to its composable. */
public final class SwitchCalls {
    private SwitchCalls() {
    }

    public static void row(boolean checked, Function0<Unit> onCheckedChange, Function2<Composer, Integer, Unit> content, Modifier modifier,
            boolean enabled, Function2<Composer, Integer, Unit> label, boolean isError, MutableInteractionSource interactionSource,
            Composer composer) {
        // The changed bits are always 0 here, whatever switchRow received, and the restart group
        // around this call is opened and closed by switchRow.
        SwitchRowsKt.SwitchRowContent(checked, onCheckedChange, content, modifier, enabled, label, isError, interactionSource, composer, 0);
    }
}
