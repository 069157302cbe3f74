// Stand-in for Firebase Auth's AuthResult implementation (firebase-auth is not served): the signed-in
// user, the additional user info and the credential of the call. No sign-in is made here.
package app.auth;

import app.authapi.AuthResultBase;

public final class SignInResult implements AuthResultBase {
    public final Object user;
    public final Object info;
    public final Object credential;

    public SignInResult(Object user, Object info, Object credential) {
        this.user = user;
        this.info = info;
        this.credential = credential;
    }
}
