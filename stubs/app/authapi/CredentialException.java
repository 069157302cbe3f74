// Stand-in for Firebase Auth's exception that carries the credential of a failed sign-in call
// (firebase-auth is not served); the call's continuation attaches the credential that it used.
package app.authapi;

public class CredentialException extends Exception {
    public Object credential;

    public CredentialException(String message) {
        super(message);
    }
}
