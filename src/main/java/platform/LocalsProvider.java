package platform;

import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): Compose UI's ProvideAndroidCompositionLocals (internal to
 * Kotlin callers) in compiled form: the Android locals (context, configuration, view, lifecycle and
 * saved-state owners, ...) of the compose view that owns the composition, around the content. The
 * owner is handed on as a View (platform.ComposeView); its class is internal to Compose UI (and
 * javac can't read it), so the call is made by reflection.
 */
public final class LocalsProvider {
    private LocalsProvider() {
    }

    public static void provideLocals(View owner, Function2 content, Composer composer, int changed) {
        try {
            Class<?> ownerClass = Class.forName("androidx.compose.ui.platform.AndroidComposeView");
            AndroidCompositionLocals_androidKt.class
                    .getMethod("ProvideAndroidCompositionLocals", ownerClass, Function2.class, Composer.class, int.class)
                    .invoke(null, owner, content, composer, changed);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
