package fileerrors;

import java.io.File;

import kotlin.io.FileSystemException;

/** Kotlin's file system error for a directory that could not be created. */
public class DirectoryCreationException extends FileSystemException {
    public DirectoryCreationException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
