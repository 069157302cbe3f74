package W;

import android.util.Range;

/**
 * Stand-in for CameraX video's audio settings (camera-video is not served): b the audio format, c
 * the audio source, -1 when unset; f the bitrate range that means "no limit" (AudioSpec's
 * BITRATE_RANGE_AUTO).
 */
public final class a_2 {
    public static final Range<Integer> f = new Range<>(0, Integer.MAX_VALUE);

    public final int b;
    public final int c;

    public a_2(int audioFormat, int audioSource) {
        this.b = audioFormat;
        this.c = audioSource;
    }
}
