/*
 * OkHttp calls onResponse or onFailure, and the waiting coroutine is resumed once with either a
 * license string or a failure. onResponse requires a successful status, a body, parsable JSON, a
 * status of "valid" and a non-empty license field. Any of these failing becomes a
 * ValidationException carrying the sanitized message. onFailure passes the transport IOException
 * through unwrapped, so callers see different exception types for network and validation failures.
 */
package app.jalvodex;

import app.scene.assets.ValidationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

// Resumes the waiting coroutine with the license key from the response, or with a failure
public final class LicenseResponseCallback implements Callback {
    /**
     * Resumed once in each callback: onResponse takes either the failure branch or the success
     * branch below, never both.
     */
    public final CancellableContinuation continuation;

    public LicenseResponseCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object result;

        try {
            Intrinsics.checkNotNullParameter(
                    "onGetLicenseResponse: response = " + response + ", headers = " + response.headers(), "message");

            if (!response.isSuccessful()) {
                // Each message passes through sanitizeError before it becomes the exception text
                // that is later shown in the ValidationException.
                String msg = LicenseValidator.sanitizeError("API responseCode = " + response.code() + ".").toString();
                throw new IllegalArgumentException(msg);
            }

            ResponseBody body = response.body();
            if (body == null) {
                String msg = LicenseValidator.sanitizeError(
                        "This looks like an internal error. Please contact support.").toString();
                throw new IllegalArgumentException(msg);
            }

            // Parse failures are kept as a failure value and reported below as an internal error
            Object parsed;
            try {
                // Reads the whole body into memory as a single string.
                String raw = body.string();
                parsed = new JSONObject(raw);
            } catch (Throwable t) {
                parsed = ResultKt.createFailure(t);
            }

            // A parse failure turns into null, so malformed JSON is reported with the generic
            // internal-error text instead of the parser's message.
            JSONObject jsonObj = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
            if (jsonObj == null) {
                String msg = LicenseValidator.sanitizeError(
                        "This looks like an internal error. Please contact support.").toString();
                throw new IllegalStateException(msg);
            }

            // optString returns "" for a missing key, so a response without a status is rejected
            // with "License status = .".
            String status = jsonObj.optString("status");
            if (!Intrinsics.areEqual(status, "valid")) {
                String msg = LicenseValidator.sanitizeError("License status = " + status + ".").toString();
                throw new IllegalArgumentException(msg);
            }

            String finalLicense = jsonObj.optString("license");
            result = finalLicense;
            Intrinsics.checkNotNullExpressionValue(result, "finalLicense");
            // A missing license key also yields "" from optString, so it is rejected here as well.
            if (finalLicense.length() <= 0) {
                String msg = LicenseValidator.sanitizeError(
                        "This looks like an internal error. Please contact support.").toString();
                throw new IllegalArgumentException(msg);
            }
        } catch (Throwable t) {
            // Every exception thrown by the checks above ends up as a failure value rather than
            // leaving the callback.
            result = ResultKt.createFailure(t);
        }

        Throwable exc = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        Continuation cont = this.continuation;
        if (exc != null) {
            String msgStr = exc.getMessage();
            // An exception without a message falls back to sanitizeError(null).
            if (msgStr == null) {
                msgStr = LicenseValidator.sanitizeError(null);
            }
            cont.resumeWith(ResultKt.createFailure(new ValidationException(msgStr)));
        }

        if (!(result instanceof Result.Failure)) {
            // Reached only when no check failed, so result holds the non-empty license string.
            cont.resumeWith((String) result);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Object failure = ResultKt.createFailure(e);
        continuation.resumeWith(failure);
    }
}
