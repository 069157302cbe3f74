// Stand-in for Firebase Performance's PerfFrameMetrics (Firebase Performance is not served): total,
// slow and frozen frame counts.
package V9;

public final class d_2 {
    public final int a;
    public final int b;
    public final int c;

    public d_2(int totalFrames, int slowFrames, int frozenFrames) {
        this.a = totalFrames;
        this.b = slowFrames;
        this.c = frozenFrames;
    }
}
