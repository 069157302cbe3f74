// Stand-in for Firebase App Check's DefaultAppCheckTokenResult (Firebase App Check is not served):
// a token's text, or an error.
package K8;

public final class c_2 {
    public final String a;

    private c_2(String token) {
        this.a = token;
    }

    public static c_2 a(H8.b_2 token) {
        return new c_2(((b_2) token).a);
    }
}
