// Stand-in for Firebase datatransport's CctTransportBackend.HttpRequest (package-private in the served transport-backend-cct 3.3.0).
// Its URL (a), body (b) and API key (c, or null).
package J6;

import java.net.URL;

public final class b_2 {
    public final URL a;
    public final Object b;
    public final String c;

    public b_2(URL url, Object body, String apiKey) {
        this.a = url;
        this.b = body;
        this.c = apiKey;
    }
}
