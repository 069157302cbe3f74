// Stand-in for Firebase Auth's AuthResult (firebase-auth is not served): the result of a sign-in call.
package app.authapi;

public interface AuthResultBase {
}
