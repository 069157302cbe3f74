package app.network;

import android.net.Uri;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageApp;
import com.google.firebase.storage.j_2;
import com.google.firebase.storage.k_2;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Storage's metadata request (firebase-storage is not served): the object's
 * uri, its response code and body once sent, and the completion of a task with its result.
 */
public class MetadataRequest {
    public final Uri uri;
    public final StorageApp app;
    public final int kind;
    public int resultCode;
    public String rawResponse;
    public Exception error;

    public MetadataRequest(Uri uri, StorageApp app, int kind) {
        this.uri = uri;
        this.app = app;
        this.kind = kind;
    }

    public boolean isResultSuccess() {
        return error == null && resultCode >= 200 && resultCode < 300;
    }

    public JSONObject resultBody() throws org.json.JSONException {
        return new JSONObject(rawResponse == null ? "" : rawResponse);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void completeTask(k_2 result, TaskCompletionSource source) {
        if (isResultSuccess()) {
            source.setResult(result);
        } else {
            source.setException(j_2.b(resultCode, error));
        }
    }
}
