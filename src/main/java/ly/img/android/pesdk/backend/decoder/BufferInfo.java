package ly.img.android.pesdk.backend.decoder;

/** What a decoder tells about one decoded chunk. */
public class BufferInfo {
    /** Presentation time of the chunk in microseconds. */
    public long presentationTimeUs;
}
