// Stand-in for ExoPlayer's TsExtractor state that its program association table reader writes,
// private in the served library: the extractor's mode, its payload readers by PID and the number of
// program map tables still to read.
package K3;

import android.util.SparseArray;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public final class F_2 {
    /** The extractor's mode (2: HLS, one program only). */
    public final int a;
    /** The payload readers by PID. */
    public final SparseArray<TsPayloadReader> h = new SparseArray<>();
    /** The program map tables still to read. */
    public int n;

    public F_2(int mode) {
        this.a = mode;
    }
}
