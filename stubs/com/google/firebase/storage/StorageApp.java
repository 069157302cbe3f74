package com.google.firebase.storage;

import android.content.Context;

/**
 * Stand-in for the Firebase app that a storage instance belongs to (firebase-storage is not served,
 * and the served FirebaseApp keeps its deletion check private): its context and project id; a
 * stand-in app is initialized when made and never deleted.
 */
public class StorageApp {
    private final Context applicationContext;
    public final String projectId;

    public StorageApp(Context applicationContext, String projectId) {
        this.applicationContext = applicationContext;
        this.projectId = projectId;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void checkNotDeleted() {
    }

    public void ensureInitialized() {
    }
}
