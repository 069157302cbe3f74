// Stand-in for Firebase datatransport's CctTransportBackend.HttpResponse (package-private in the served transport-backend-cct 3.3.0).
// Its code, the redirect URL (or null) and how long to wait before the next request (ms).
package J6;

import java.net.URL;

public final class c_2 {
    public final int a;
    public final URL b;
    public final long c;

    public c_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.a = code;
        this.b = redirectUrl;
        this.c = nextRequestMillis;
    }
}
