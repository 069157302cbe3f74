// Stand-in for a later ExoPlayer's CuesWithTiming (not in the served ExoPlayer 2.19.1): cues (a),
// their start (b, µs) and duration (c, µs).
package B3;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public final class a_2 {
    public final List<Cue> a;
    public final long b;
    public final long c;

    public a_2(List<Cue> cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
    }
}
