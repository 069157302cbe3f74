package kotlin.jvm.internal;

/** Binding: Compose's IntOffset(x, y) packed as its compiled callers keep it (x in the high 32 bits, y in the low). */
public final class k_2 {
    private k_2() {
    }

    public static long b(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    /**
     * Modifier.fillMaxSize() on the given modifier (the root scaffold's). Classes under kotlin.* load
     * outside Robolectric's sandbox, so this reaches Compose through the modifier's own class loader
     * (compat.ScaffoldCalls.fillMaxSize).
     */
    @SuppressWarnings("unchecked")
    public static <T> T m(T modifier) {
        try {
            Class<?> calls = Class.forName("compat.ScaffoldCalls", true, modifier.getClass().getClassLoader());
            return (T) calls.getMethod("fillMaxSize", Object.class).invoke(null, modifier);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A remembered LazyGridState at the first item (the lazy grid's default state), reached through
     * the composer's own class loader (compat.ComposeInternals.rememberLazyGridState), as m does.
     */
    @SuppressWarnings("unchecked")
    public static <T> T o(Object composer) {
        try {
            ClassLoader loader = composer.getClass().getClassLoader();
            Class<?> internals = Class.forName("compat.ComposeInternals", true, loader);
            Class<?> composerType = Class.forName("androidx.compose.runtime.Composer", false, loader);
            return (T) internals.getMethod("rememberLazyGridState", composerType).invoke(null, composer);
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

    /**
     * rememberLauncherForActivityResult(contract, onResult): the launcher that the add menu registers
     * (app.ui.content.ComposeContentLambda), reached through the composer's own class loader
     * (compat.PanelCalls.launcher), as o does.
     */
    @SuppressWarnings("unchecked")
    public static Object n(Object contract, Object onResult, Object composer, int changed) {
        try {
            ClassLoader loader = composer.getClass().getClassLoader();
            Class<?> calls = Class.forName("compat.PanelCalls", true, loader);
            Class<?> contractType = Class.forName("androidx.activity.result.contract.ActivityResultContract", false, loader);
            Class<?> composerType = Class.forName("androidx.compose.runtime.Composer", false, loader);
            return calls.getMethod("launcher", contractType, kotlin.jvm.functions.Function1.class, composerType).invoke(null, contract, onResult, composer);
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
