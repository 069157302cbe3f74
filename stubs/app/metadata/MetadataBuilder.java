package app.metadata;

import com.google.firebase.storage.k_2;
import com.google.firebase.storage.n_2;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Firebase Storage's metadata parser (firebase-storage is not served): name, path and size from a response body. */
public class MetadataBuilder {
    private final JSONObject body;
    private final n_2 reference;

    public MetadataBuilder(JSONObject body, n_2 reference) {
        this.body = body;
        this.reference = reference;
    }

    public k_2 build() throws JSONException {
        String name = body.optString("name", reference.a());
        return new k_2(name, reference.c().getPath(), Long.parseLong(body.optString("size", "0")));
    }
}
