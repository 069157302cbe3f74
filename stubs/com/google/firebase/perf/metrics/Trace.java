// Stand-in for Firebase Performance's Trace (Firebase Performance is not served): a named span with
// attributes and counters, timed by its clock between start (z0) and stop (A0); a stopped trace goes
// to its transport. Its name (d), counters (e), subtraces (Y) and sessions (X) are read under the
// library's compiled names.
package com.google.firebase.perf.metrics;

import app.counters.Counter;
import app.session.PerfSession;

import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Trace {
    /** The library's logger, read when the class is first used. */
    public static final U9.a_2 B0 = U9.a_2.d();

    public final String d;
    private final aa.f_2 transport;
    private final A7.C_2 clock;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    public final Map<String, Counter> e = new LinkedHashMap<>();
    public final ArrayList<Trace> Y = new ArrayList<>();
    public final List<PerfSession> X = Collections.synchronizedList(new ArrayList<>());
    public Timer z0;
    public Timer A0;

    public Trace(String name, aa.f_2 transport, A7.C_2 clock, Q9.c_2 appStateMonitor) {
        this.d = name;
        this.transport = transport;
        this.clock = clock;
    }

    public String getName() {
        return d;
    }

    public void start() {
        if (z0 != null) {
            B0.b("Trace '%s' has already started, should not start again!", d);
            return;
        }
        z0 = new Timer(clock.a());
    }

    public void stop() {
        if (z0 == null || A0 != null) {
            B0.b("Trace '%s' has not been started or has already stopped, so can't stop it!", d);
            return;
        }
        A0 = new Timer(clock.a());
        transport.a(this);
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public Map<String, String> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }

    public void incrementMetric(String metricName, long incrementBy) {
        e.computeIfAbsent(metricName, Counter::new).count.addAndGet(incrementBy);
    }

    public long getLongMetric(String metricName) {
        Counter counter = e.get(metricName);
        return counter == null ? 0L : counter.count.get();
    }
}
