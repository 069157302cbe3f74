// Stand-in for Firebase Auth's base type of its API responses (firebase-auth is not served).
package com.google.android.gms.internal.firebase_auth_api;

public class zzahh {
}
