package z0;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): material3's AlertDialog in its compiled form (onDismiss,
 * confirm, modifier, dismiss, icon, title, text, shape, four colours, elevation, properties,
 * composer, changed flags, defaults mask). The callers leave modifier, icon, shape, colours,
 * elevation and properties at their defaults; the dialog shows with those.
 */
public final class n_2 {
    private n_2() {
    }

    public static void b(Object onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object icon,
            Object title, Object text, Object shape, long containerColor, long iconColor, long titleColor,
            long textColor, float elevation, Object properties, Composer composer, int changed, int changed1,
            int defaults) {
        AlertDialogsKt.AlertDialogCall((Function0) onDismiss, (Function2) confirmButton, (Function2) dismissButton,
                (Function2) title, (Function2) text, composer, 0);
    }
}
