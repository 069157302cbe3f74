// Stand-in for Firebase Performance's TraceMetric proto (Firebase Performance is not served): a
// trace's name, start, duration, counters, subtraces, attributes and sessions.
package app.perf;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MetricRecord {
    public String name;
    public long startTime;
    public long duration;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<MetricRecord> subtraces = new ArrayList<>();
    final Map<String, String> attributes = new LinkedHashMap<>();
    final List<SessionProto> sessions = new ArrayList<>();

    public static MetricRecordBuilder newBuilder() {
        return new MetricRecordBuilder();
    }

    public static Map<String, String> mutableAttributes(MetricRecord record) {
        return record.attributes;
    }

    public static void addAllSessions(MetricRecord record, List<SessionProto> sessions) {
        record.sessions.addAll(sessions);
    }

    /**
     * Unlike a protobuf-lite message, whose map getter gives an unmodifiable view, this stub
     * returns the writable map itself.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    public List<SessionProto> getSessions() {
        return sessions;
    }
}
