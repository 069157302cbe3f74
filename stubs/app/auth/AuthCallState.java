// Stand-in for Firebase Auth's state of one sign-in call (firebase-auth is not served): the
// credential that the call was made with, null when it had none.
package app.auth;

public final class AuthCallState {
    public Object credential;
}
