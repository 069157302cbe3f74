package com.google.firebase.storage;

/**
 * Stand-in for a Firebase Storage task (firebase-storage is not served): the request it makes on a
 * reference (l), for a path (q) and its query (r), run by DispatchRunnable kind 8.
 */
public class A_2 {
    public final n_2 l;
    public final String q;
    public final String r;

    public A_2(n_2 reference, String path, String query) {
        this.l = reference;
        this.q = path;
        this.r = query;
    }
}
