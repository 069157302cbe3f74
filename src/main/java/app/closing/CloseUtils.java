package app.closing;

import java.io.Closeable;

/** Runtime name (README, "Runtime names"): kotlin.io.CloseableKt.closeFinally for Java callers. */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
