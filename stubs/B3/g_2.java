// Stand-in for a later ExoPlayer's SubtitleExtractor sample (not in the served ExoPlayer 2.19.1):
// its time (µs) and its encoded cues.
package B3;

public final class g_2 {
    public final long a;
    public final byte[] b;

    public g_2(long timeUs, byte[] data) {
        this.a = timeUs;
        this.b = data;
    }
}
