// Stand-in for the host bridge's pending call result (the plugin host is not served): the export
// call is resolved with its result map, or rejected with a message and an error code.
package bridge;

public interface ResultCallback {
    /** Resolves the pending call with its result (null, or the result map). */
    void resolve(Object result);

    /** Rejects the pending call: the error's message (may be null), its code and a description. */
    void reject(String message, String code, String description);
}
