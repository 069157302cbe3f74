package app.swipe;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import compat.TextWrappersKt;

/**
 * Binding (README, "The Compose binding"): material3's Text as the compiled-form files call it, b
 * with every parameter, the composer, the change flags and the defaults mask.
 */
public final class s2_2 {
    private s2_2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        TextWrappersKt.TextFullCall(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                defaults, composer, 0, 0);
    }

    /** Text of an AnnotatedString: c with every parameter (inlineContent before onTextLayout), the composer, the change flags and the defaults mask. */
    public static void c(androidx.compose.ui.text.AnnotatedString text, Modifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        TextWrappersKt.AnnotatedTextFullCall(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style,
                defaults, composer, 0, 0);
    }

    /** a: material3's ProvideTextStyle (a button's label style around its content). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(TextStyle style, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        androidx.compose.material3.TextKt.ProvideTextStyle(style, content, composer, changed);
    }
}
