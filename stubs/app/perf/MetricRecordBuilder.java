// Stand-in for Firebase Performance's TraceMetric builder (Firebase Performance is not served):
// instance is the record being built.
package app.perf;

public final class MetricRecordBuilder {
    public MetricRecord instance = new MetricRecord();

    public void copyOnWrite() {
    }

    public void setName(String name) {
        instance.name = name;
    }

    public void setStartTime(long startTime) {
        instance.startTime = startTime;
    }

    public void setDuration(long duration) {
        instance.duration = duration;
    }

    public void putCounter(String name, long count) {
        instance.counters.put(name, count);
    }

    public void addSubtrace(MetricRecord subtrace) {
        instance.subtraces.add(subtrace);
    }

    public MetricRecord build() {
        return instance;
    }
}
