package androidx.camera.video;

import java.io.File;

/**
 * Stand-in for CameraX's options of a recording into a file (CameraX is not served): the file.
 */
public final class FileOutputOptions {
    private final File file;

    private FileOutputOptions(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public static final class Builder {
        private final File file;

        public Builder(File file) {
            this.file = file;
        }

        public FileOutputOptions build() {
            return new FileOutputOptions(file);
        }
    }
}
