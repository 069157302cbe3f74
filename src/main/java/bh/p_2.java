package bh;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * okio's ForwardingSink under the name that the upload's progress sink extends: its write is L,
 * which hands the bytes on to the wrapped sink.
 */
public class p_2 extends ForwardingSink {
    public p_2(Sink delegate) {
        super(delegate);
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        L(source, byteCount);
    }

    public void L(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
    }
}
