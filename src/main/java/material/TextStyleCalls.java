package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/** Binding (README, "The Compose binding"): material3's ProvideTextStyle, reached with the composer passed by hand. */
public final class TextStyleCalls {
    private TextStyleCalls() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void provideStyle(TextStyle style, Function2 content, Composer composer, int changed) {
        androidx.compose.material3.TextKt.ProvideTextStyle(style, content, composer, changed);
    }
}
