// Stand-in for ExoPlayer's MediaSourceList, package-private in the served library: what its
// forwarding event listener reads, the handler that events are posted on and the analytics
// collector that they go to.
package I2;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.HandlerWrapper;

public final class h0_2 {
    /** The analytics collector that events go to. */
    public final AnalyticsCollector h;
    /** The handler that events are posted on. */
    public final HandlerWrapper i;

    public h0_2(AnalyticsCollector collector, HandlerWrapper handler) {
        this.h = collector;
        this.i = handler;
    }
}
