// Stand-in for Firebase Performance's PerfSession proto (Firebase Performance is not served).
package app.perf;

public final class SessionProto {
    public final String sessionId;

    public SessionProto(String sessionId) {
        this.sessionId = sessionId;
    }
}
