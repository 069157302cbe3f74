// Stand-in for a Firebase App Check token exchange request (Firebase App Check is not served): the
// attestation token and the kind of exchange.
package A;

public final class b_2 {
    public final String a;
    public final int b;

    public b_2(String token, int kind) {
        this.a = token;
        this.b = kind;
    }
}
