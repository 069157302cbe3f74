package app.iostreams;

import java.io.InputStream;
import java.io.OutputStream;

/** Runtime name (README, "Runtime names"): kotlin.io.ByteStreamsKt.copyTo for Java callers. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static long copyTo(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }
}
