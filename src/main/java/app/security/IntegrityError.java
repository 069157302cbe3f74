package app.security;

import android.content.Context;

/**
 * Thrown at start-up when the SDK's record of its unlocked products and the licences in use
 * disagree: the licence state was changed behind the licence check.
 */
public class IntegrityError extends Error {
    public final Context context;

    public IntegrityError(Context context) {
        super("The licence state of the SDK was tampered with.");
        this.context = context;
    }
}
