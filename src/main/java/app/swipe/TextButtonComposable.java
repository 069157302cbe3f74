package app.swipe;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/** Binding (README, "The Compose binding"): material3's ProvideTextStyle with the composer passed by hand (WrapperContent). */
public final class TextButtonComposable {
    private TextButtonComposable() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void wrap(TextStyle style, Function2 content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(style, content, composer, changed);
    }
}
