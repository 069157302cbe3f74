package app.swipe;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): material3's ProvideTextStyle with the composer passed by hand
 * (WrapperContent); {@link #invoke} is material3's Icon for a text button's icon (app.swipe.j0_2.b).
 */
public final class TextButtonComposable {
    private TextButtonComposable() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void wrap(TextStyle style, Function2 content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(style, content, composer, changed);
    }

    public static void invoke(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        j0_2.b(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** material3's Text (app.material.MaterialText.text) as the permission buttons' label calls it. */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        app.material.MaterialText.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
                changed, changed1, defaults);
    }
}
