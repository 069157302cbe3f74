package Wc;

import java.io.File;

/**
 * Runtime name (README, "Runtime names"): Kotlin's file helpers under an invented facade, as the
 * compiled-form Java callers call them. F0 is File.deleteRecursively.
 */
public final class j_2 {
    private j_2() {
    }

    public static boolean F0(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
