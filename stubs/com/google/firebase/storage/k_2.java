package com.google.firebase.storage;

/** Stand-in for Firebase Storage's StorageMetadata (firebase-storage is not served): an object's name, path and size. */
public class k_2 {
    public final String name;
    public final String path;
    public final long sizeBytes;

    public k_2(String name, String path, long sizeBytes) {
        this.name = name;
        this.path = path;
        this.sizeBytes = sizeBytes;
    }
}
