package app.files;

import java.io.File;

/** Runtime name (README, "Runtime names"): kotlin.io.FilesKt.deleteRecursively for Java callers. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean clearDirectory(File directory) {
        return kotlin.io.FilesKt.deleteRecursively(directory);
    }
}
