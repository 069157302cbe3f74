// Stand-in for gRPC OkHttp's writable buffer (grpc-okhttp is not served, and the class is package-private there): the okio buffer that a frame is written into, and how many bytes it may take.
package tc;

import okio.Buffer;

public final class u_2 {
    public final Buffer buffer;
    public final int capacity;

    public u_2(Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.capacity = capacity;
    }
}
