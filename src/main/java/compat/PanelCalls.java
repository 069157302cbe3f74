/*
 * Static methods through which code holding a Composer reaches the panel composables in
 * PanelWrappers, plus a material dropdown item and rememberLauncherForActivityResult. Each method
 * forwards its arguments in order, adds the composer, and passes 0 as the changed flags, so
 * Compose compares every argument itself. Lambdas travel as raw Function types and are typed on
 * the Kotlin side.
 */
package compat;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * The inspector panels' pieces (PanelWrappers) in compiled form: p7.a_2.d, app.swipe.G1_2.a,
 * app.util3.Q_2.j and m, v0.m0_2.l and k, i6.a_2.o and t, S5.l_2.h, r7.f_2.a.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PanelCalls {
    private PanelCalls() {
    }

    // Forwarded unchanged; PanelDividerCall tests bit 2 for the default thickness and bit 4 for
    // the default colour, and reads color as a packed Compose Color.
    public static void divider(Modifier modifier, float thickness, long color, int defaults, Composer composer) {
        PanelWrappersKt.PanelDividerCall(modifier, thickness, color, defaults, composer, 0);
    }

    // range must hold Float bounds; a null colors gives SliderDefaults.colors() and a null
    // interactionSource a remembered new one.
    public static void slider(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange range,
                              int steps, Function0 onValueChangeFinished, MutableInteractionSource interactionSource, SliderColors colors,
                              Composer composer) {
        PanelWrappersKt.PanelSliderCall(value, onValueChange, modifier, enabled, range, steps, onValueChangeFinished, interactionSource,
            colors, composer, 0);
    }

    // An option shows as selected when it equals selection, and it is labelled with its
    // toString().
    public static void selector(String label, Object selection, boolean enabled, List options, Function1 onSelect, Composer composer) {
        PanelWrappersKt.PanelSelectorCall(label, selection, enabled, options, onSelect, composer, 0);
    }

    public static void header(String title, String subtitle, Function0 onClick, Composer composer) {
        PanelWrappersKt.PanelHeaderCall(title, subtitle, onClick, composer, 0);
    }

    public static void textRow(Modifier modifier, String text, Function0 onClick, Composer composer) {
        PanelWrappersKt.PanelTextRowCall(modifier, text, onClick, composer, 0);
    }

    // The icon's name becomes its content description.
    public static void toggle(boolean checked, Function1 onCheckedChange, boolean enabled, ImageVector icon, Composer composer) {
        PanelWrappersKt.PanelToggleCall(checked, onCheckedChange, enabled, icon, composer, 0);
    }

    // label is a string resource id, resolved with stringResource.
    public static void iconTextButton(int label, Modifier modifier, ImageVector icon, Function0 onClick, Composer composer) {
        PanelWrappersKt.PanelIconTextButtonCall(label, modifier, icon, onClick, composer, 0);
    }

    // Shows the provider's item at index 0.
    public static void providerItem(app.ui5.ItemSlotProvider provider, Function0 onClick, Composer composer) {
        PanelWrappersKt.PanelProviderItemCall(provider, onClick, composer, 0);
    }

    // content is called with the composer and 0 after the provider's item at index 0, so it draws
    // on top of it.
    public static void cell(Modifier modifier, app.ui5.ItemSlotProvider provider, Function2 content, Composer composer) {
        PanelWrappersKt.PanelCellCall(modifier, provider, content, composer, 0);
    }

    public static void dropdownItem(int label, ImageVector icon, Function0 onClick, Composer composer) {
        app.menu.DropdownItemsKt.dropdownItemIcon(label, icon, onClick, composer, 0);
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    public static Object launcher(androidx.activity.result.contract.ActivityResultContract contract, Function1 onResult, Composer composer) {
        // Returns the remembered launcher as Object; the caller casts it before launching.
        return androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
    }
}
