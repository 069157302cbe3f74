// Stand-in for a later ExoPlayer's SubtitleExtractor (not in the served ExoPlayer 2.19.1): its cue
// encoder (b), the samples it collected (d), the time from which samples are written out (k, µs;
// C.TIME_UNSET writes all) and the samples written (a(sample)).
package B3;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final d2.a_2 b = new d2.a_2();
    public final List<g_2> d = new ArrayList<>();
    public final List<g_2> written = new ArrayList<>();
    public long k = -9223372036854775807L;

    /** Writes a sample to the extractor's output. */
    public void a(g_2 sample) {
        written.add(sample);
    }
}
