package com.google.firebase.storage;

import android.content.Context;

/**
 * Stand-in for the Firebase app that a storage instance belongs to (firebase-storage is not served,
 * and the served FirebaseApp keeps its deletion check private): its context; a stand-in app is
 * never deleted.
 */
public class StorageApp {
    private final Context applicationContext;

    public StorageApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void checkNotDeleted() {
    }
}
