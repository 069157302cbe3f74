// Stand-in for Firebase Performance's session (Firebase Performance is not served): a session id
// that a trace records, turned into the protos that a trace metric carries.
package app.session;

import app.perf.SessionProto;

import java.util.List;

public final class PerfSession {
    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    /** One proto per session; null for an empty list. */
    public static SessionProto[] buildProtos(List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        SessionProto[] protos = new SessionProto[sessions.size()];
        for (int i = 0; i < protos.length; i++) {
            protos[i] = new SessionProto(sessions.get(i).sessionId);
        }
        return protos;
    }
}
