// Stand-in for a Firebase App Check token exchange call (Firebase App Check is not served): there
// is no App Check server here, so the exchange fails.
package a6;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class C_2 implements Callable<Object> {
    private final int kind;
    private final J8.b_2 client;
    private final A.b_2 request;

    public C_2(int kind, J8.b_2 client, A.b_2 request) {
        this.kind = kind;
        this.client = client;
        this.request = request;
    }

    @Override
    public Object call() throws IOException {
        throw new IOException("No App Check server to exchange the token with");
    }
}
