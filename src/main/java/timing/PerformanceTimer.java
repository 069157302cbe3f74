package timing;

import android.util.Log;

/** Measures one step: set {@link #label} and {@link #startTime}, then {@link #stop()} logs it. */
public final class PerformanceTimer {
    public String label = "";
    public long startTime;

    public void stop() {
        Log.d("PerformanceTimer", label + ": " + (System.nanoTime() - startTime) / 1000000.0 + " ms");
    }
}
