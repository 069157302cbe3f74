// Stand-in for a later ExoPlayer's CueEncoder (not in the served ExoPlayer 2.19.1): cues and their
// duration as bytes, the duration (8 bytes) before the served CueEncoder's bundle of the cues.
package d2;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueEncoder;

import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {
    public static byte[] w(long durationUs, List<Cue> cues) {
        byte[] encoded = new CueEncoder().encode(cues);
        return ByteBuffer.allocate(8 + encoded.length).putLong(durationUs).put(encoded).array();
    }
}
