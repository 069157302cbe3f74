// Stand-in for Firebase Auth's entry point (firebase-auth is not served): a plain object that the
// TOTP secret keeps; it signs nobody in.
package com.google.firebase.auth;

public class FirebaseAuth {
}
