package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's storage instance (firebase-storage is not served): its app (a),
 * auth provider (b()), app check provider (a()) and the longest time an operation retries (f, ms).
 */
public class FirebaseStorage {
    public final StorageApp a;
    public final long f;
    private final Object authProvider;
    private final Object appCheckProvider;

    public FirebaseStorage(StorageApp app, Object authProvider, Object appCheckProvider, long maxOperationRetryMillis) {
        this.a = app;
        this.authProvider = authProvider;
        this.appCheckProvider = appCheckProvider;
        this.f = maxOperationRetryMillis;
    }

    public Object b() {
        return authProvider;
    }

    public Object a() {
        return appCheckProvider;
    }
}
