package app.helpers;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Binding (README, "Runtime names"): kotlin-stdlib's use-block closing under the name that its compiled callers use. */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** kotlin.io.CloseableKt.closeFinally: closes, adding a close failure to the block's own. */
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
