package com.google.firebase.storage;

import android.net.Uri;

/**
 * Stand-in for Firebase Storage's StorageReference (firebase-storage is not served): a gs:// path
 * in a bucket; b() is the bucket's root, a() the last path segment ("" at the root), c() the uri,
 * field b the storage instance.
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
}
