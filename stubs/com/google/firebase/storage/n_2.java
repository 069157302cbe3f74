package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

/**
 * Stand-in for Firebase Storage's StorageReference (firebase-storage is not served): a gs:// path
 * in a bucket; b() is the bucket's root, a() the last path segment ("" at the root), c() the uri,
 * field b the storage instance. The stand-in storage holds no objects: a listing (d) is one empty
 * page.
 */
public class n_2 {
    public final FirebaseStorage b;
    private final Uri uri;

    public n_2(Uri uri, FirebaseStorage storage) {
        this.uri = uri;
        this.b = storage;
    }

    public n_2 b() {
        return new n_2(uri.buildUpon().path("").build(), b);
    }

    public String a() {
        String segment = uri.getLastPathSegment();
        return segment == null ? "" : segment;
    }

    public Uri c() {
        return uri;
    }

    /** One page of the objects under this reference, at most maxResults (null: any number). */
    public Task<i_2> d(Integer maxResults, String pageToken) {
        return Tasks.forResult(new i_2(null, Collections.emptyList(), Collections.emptyList()));
    }
}
