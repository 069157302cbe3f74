package compat;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The swipe composables (compat/SwipeWrappers.kt) with the composer passed by hand, for the compiled-form Kotlin callers. */
public final class SwipeCalls {
    private SwipeCalls() {
    }

    public static void editorTopBar(long color, String title, boolean enabled, Function0 onClose, Function1 onEvent, Composer composer) {
        SwipeWrappersKt.EditorTopBarCall(color, title, enabled, onClose, onEvent, composer, 0);
    }

    public static void buttonBox(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            float minHeight, PaddingValues padding, Function3 content, Composer composer) {
        SwipeWrappersKt.ButtonBoxCall(modifier, shape, color, contentColor, tonalElevation, shadowElevation, minHeight, padding, content,
                composer, 0);
    }

    public static void rowField(RowScope scope, long color, boolean enabled, boolean outlined, Function2 content, Composer composer) {
        SwipeWrappersKt.RowFieldCall(scope, color, enabled, outlined, content, composer, 0);
    }

    public static void plainTextField(long color, String text, Function0 onClick, boolean enabled, Composer composer) {
        SwipeWrappersKt.PlainTextFieldCall(color, text, onClick, enabled, composer, 0);
    }

    /** material3's DropdownMenuItem (com.bumptech.glide.c_2.c). */
    public static void dropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon, Function2 trailingIcon,
            boolean enabled, androidx.compose.material3.MenuItemColors colors, PaddingValues contentPadding,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
                contentPadding, interactionSource, composer, changed, defaults);
    }

    /**
     * material3's Button (app.controls.ToggleRow), whose content padding the caller does not give: the caller's mask bits 7
     * and 8 (interaction source, content) move up one, bit 7 takes the default padding; only the force bit of the
     * changed flags is kept, the others were the caller's slots.
     */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed,
            int defaults) {
        int mask = (defaults & 0x7f) | ((defaults & 0x180) << 1) | 0x80;
        androidx.compose.material3.ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border,
                androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding(), interactionSource, content, composer, changed & 1, mask);
    }

    /** material3's top app bar (app.legacy.togglePanel): a defaulted argument (mask bits 0 modifier, 2 style, 6 insets, 7 colours) goes as null. */
    public static void topAppBar(Modifier modifier, Function2 title, androidx.compose.ui.text.TextStyle titleStyle, boolean centered,
            Function2 navigationIcon, Function3 actions, androidx.compose.foundation.layout.WindowInsets insets,
            androidx.compose.material3.TopAppBarColors colors, Composer composer, int changed, int defaults) {
        SwipeWrappersKt.TopAppBarCall((defaults & 1) != 0 ? null : modifier, title, (defaults & 4) != 0 ? null : titleStyle, centered,
                navigationIcon, actions, (defaults & 64) != 0 ? null : insets, (defaults & 128) != 0 ? null : colors, composer, 0);
    }
}
