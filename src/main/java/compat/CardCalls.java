package compat;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Binding (README, "The Compose binding"): material3's clickable Card and its defaults as the
 * compiled-form files call them, with the composer, the change flags and the defaults mask.
 */
public final class CardCalls {
    private CardCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void card(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors,
            CardElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, Object content,
            Composer composer, int changed, int defaults) {
        CardKt.Card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, (Function3) content,
                composer, changed, defaults);
    }

    /** CardDefaults.cardElevation(default, pressed); the other elevations keep their defaults. */
    public static CardElevation cardElevation(float defaultElevation, float pressedElevation, Composer composer) {
        return CardWrappersKt.CardElevationCall(defaultElevation, pressedElevation, composer, 0);
    }

    /** CardDefaults.cardColors(containerColor), the colour packed; the other colours keep their defaults. */
    public static CardColors cardColors(long containerColor, Composer composer) {
        return CardWrappersKt.CardColorsCall(containerColor, composer, 0);
    }
}
