package com.google.firebase.firestore;

/** Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore is not served): a database of a project. */
public class FirebaseFirestore {
    public final String projectId;

    public FirebaseFirestore(String projectId) {
        this.projectId = projectId;
    }
}
