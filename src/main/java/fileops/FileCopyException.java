package fileops;

import java.io.File;

import kotlin.io.FileSystemException;

/**
 * Kotlin's file copy errors under one name: kind 1 is the target that exists and can't be
 * replaced, kind 2 the source that doesn't exist.
 */
public class FileCopyException extends FileSystemException {
    public final int kind;

    public FileCopyException(File file, File other, String reason, int kind) {
        super(file, other, reason);
        this.kind = kind;
    }
}
