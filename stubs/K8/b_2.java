// Stand-in for Firebase App Check's DefaultAppCheckToken (Firebase App Check is not served): the
// token (a), when it was received (b, ms) and how long it is valid (c, ms); b(token) makes one
// received now, valid for an hour.
package K8;

public class b_2 extends H8.b_2 {
    public final String a;
    public final long b;
    public final long c;

    public b_2(String token, long receivedAtMillis, long validityMillis) {
        this.a = token;
        this.b = receivedAtMillis;
        this.c = validityMillis;
    }

    public static b_2 b(String token) {
        return new b_2(token, System.currentTimeMillis(), 3600000L);
    }
}
