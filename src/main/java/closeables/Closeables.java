package closeables;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's `use` close step under the name that Java callers call it by. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
