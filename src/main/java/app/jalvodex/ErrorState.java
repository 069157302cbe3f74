package app.jalvodex;

import kotlin.jvm.internal.Intrinsics;

// Holds the last error message and its cause
public final class ErrorState {
    public String message = null;
    public Exception causeException = null;

    // Stores the message on the given state, clears its cause and returns a matching exception
    public static ResourceException createError(ErrorState caller, ErrorState state, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        state.message = message;
        state.causeException = null;
        return new ResourceException(message, null);
    }

    // Returns "message: cause" when a cause is set, else the message alone
    public String getMessage() {
        Throwable t = this.causeException;
        String msg = null;

        // With a cause, the result joins both parts. "load failed" with cause "timeout" gives
        // "load failed: timeout". A cause without a message falls back to its toString.
        if (t == null) {
            msg = null;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(this.message);
            sb.append(": ");

            String cause = t.getMessage();
            if (cause != null) {
                msg = sb.append(cause).toString();
            } else {
                msg = sb.append(t.toString()).toString();
            }
        }

        if (msg != null) return msg;
        return this.message;
    }
}
