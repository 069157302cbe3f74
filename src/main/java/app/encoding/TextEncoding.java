package app.encoding;

import com.google.common.io.BaseEncoding;

/** Guava's text encodings under the names that the transport reads. */
public final class TextEncoding {
    /** Guava's {@code BaseEncoding.base64()}: standard alphabet, with padding. */
    public static final BaseEncoding base64 = BaseEncoding.base64();

    private TextEncoding() {
    }
}
