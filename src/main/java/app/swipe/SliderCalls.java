/*
 * Forwards calls from Kotlin code that holds a composer to compiled material3 Slider and
 * SliderDefaults.Track, and to SliderContentBody. Slider and Track get the caller's changed flags
 * and defaults mask unchanged. The content body always gets 0 for its flags.
 */
package app.swipe;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

/** Binding (README, "The Compose binding"): material3's Slider with the composer passed by hand (ContentWrapper's restart). */
public final class SliderCalls {
    /**
     * The class has only static members, so it has no instances.
     */
    private SliderCalls() {
    }

    /**
     * The raw Function1 and ClosedFloatingPointRange types make the unchecked and rawtypes
     * warnings that this suppresses.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void slider(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange,
            int steps, Function0 onValueChangeFinished, androidx.compose.material3.SliderColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        // The flags are forwarded as they are, so their bits must follow this parameter order,
        // with colors before interactionSource.
        SliderKt.Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors, interactionSource,
                composer, changed, defaults);
    }

    /** material3's SliderDefaults.Track of a SliderPositions (SliderSection). */
    public static void track(androidx.compose.material3.SliderPositions positions, Modifier modifier,
            androidx.compose.material3.SliderColors colors, boolean enabled, Composer composer, int changed, int defaults) {
        // Track is a member of the SliderDefaults object, so it is called on its INSTANCE.
        androidx.compose.material3.SliderDefaults.INSTANCE.Track(positions, modifier, colors, enabled, composer, changed, defaults);
    }

    /** SliderContent's body (SliderContentForm) with the composer passed by hand. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void content(androidx.compose.material3.SliderState state, boolean enabled, androidx.compose.material3.SliderColors colors,
            kotlin.jvm.functions.Function2 track, androidx.compose.foundation.interaction.InteractionSource interactionSource, Composer composer) {
        // SliderContentFormKt is the class that holds SliderContentForm.kt's top-level functions.
        // Passing 0 drops whatever flags the caller had.
        SliderContentFormKt.SliderContentBody(state, enabled, colors, track, interactionSource, composer, 0);
    }
}
