// Stand-in for Firebase Performance's Trace (Firebase Performance is not served): a named span with
// attributes and counters, timed by its clock between start and stop; a stopped trace goes to its
// transport.
package com.google.firebase.perf.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    /** The library's logger, read when the class is first used. */
    public static final U9.a_2 B0 = U9.a_2.d();

    private final String name;
    private final aa.f_2 transport;
    private final A7.C_2 clock;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, Long> counters = new LinkedHashMap<>();
    private long startMicros = -1;
    private long endMicros = -1;

    public Trace(String name, aa.f_2 transport, A7.C_2 clock, Q9.c_2 appStateMonitor) {
        this.name = name;
        this.transport = transport;
        this.clock = clock;
    }

    public String getName() {
        return name;
    }

    public void start() {
        if (startMicros != -1) {
            B0.b("Trace '%s' has already started, should not start again!", name);
            return;
        }
        startMicros = clock.a();
    }

    public void stop() {
        if (startMicros == -1 || endMicros != -1) {
            B0.b("Trace '%s' has not been started or has already stopped, so can't stop it!", name);
            return;
        }
        endMicros = clock.a();
        transport.a(this);
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public void incrementMetric(String metricName, long incrementBy) {
        counters.put(metricName, getLongMetric(metricName) + incrementBy);
    }

    public long getLongMetric(String metricName) {
        Long value = counters.get(metricName);
        return value == null ? 0L : value;
    }
}
