/*
 * Rate-limits telemetry reports about a single measured call and sends them through a Play
 * services telemetry logging client set up for one API name. A shared instance is created lazily
 * from the service's context. requestUpdate reads the elapsed-realtime clock and drops the report
 * when a request time is recorded and is no more than thirty minutes old. Otherwise it logs one
 * invocation record and attaches a failure listener that receives the request time and this
 * throttle.
 */
package analytics.internal;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

import java.time.Duration;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class ConfigFetchThrottle {

    public static final Duration refreshInterval;
    public static ConfigFetchThrottle instance;
    public final ColumnScope service;
    /**
     * A value of -1 means no request time is recorded, so the throttle check is skipped and the
     * report goes out.
     */
    public final AtomicLong lastRequestTime;
    public final TelemetryLoggingClient client;

    static {
        refreshInterval = Duration.ofMinutes(30);
    }

    public ConfigFetchThrottle(Context context, ColumnScope service) {
        super();
        this.lastRequestTime = new AtomicLong(-1);
        TelemetryLoggingOptions settings = TelemetryLoggingOptions.builder().setApi("measurement:api").build();

        this.client = TelemetryLogging.getClient(context, settings);
        this.service = service;
    }

    /**
     * Only the first call creates the instance; later calls return it and ignore their argument.
     */
    public static ConfigFetchThrottle getInstance(ColumnScope service) {
        if(ConfigFetchThrottle.instance == null) {
            ConfigFetchThrottle.instance = new ConfigFetchThrottle(service.context, service);
        }

        return ConfigFetchThrottle.instance;
    }

    public final synchronized void requestUpdate(int resultCode, int latencyMillis, long startMillis, long endMillis) {
        // Reads config only so that a null config fails fast with a NullPointerException before
        // anything is logged.
        this.service.config.getClass();
        long now = SystemClock.elapsedRealtime();
        // Send at most one report per refresh interval.
        if(this.lastRequestTime.get() != -1) {
            // Example: last request at 1,000,000 ms and now at 2,000,000 ms gives 1,000,000 ms,
            // about 16.7 minutes, so the report is skipped. Exactly thirty minutes also counts as
            // too soon because the test is <= 0.
            if(Duration.ofMillis(now - this.lastRequestTime.get()).compareTo(ConfigFetchThrottle.refreshInterval) <= 0) {
                return;
            }
        }

        MethodInvocation[] invocations = new MethodInvocation[1];
        // Builds a single invocation record that carries the result code, the start and end times
        // and the latency.
        invocations[0] = new MethodInvocation(36301, resultCode, 0, startMillis, endMillis, null, null, 0, latencyMillis);
        Task task = this.client.log(new TelemetryData(0, Arrays.asList(invocations)));
        final UpdateFailureListener listener = new UpdateFailureListener();
        listener.requestTime = now;
        listener.throttle = this;
        task.addOnFailureListener(listener);
    }
}
