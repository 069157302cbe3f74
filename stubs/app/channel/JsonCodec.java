// Stand-in for Flutter's JSON message codec (Flutter's embedding is not served): messages travel
// as objects here, so like the other codecs it converts nothing.
package app.channel;

import io.flutter.plugin.common.MessageCodec;

public final class JsonCodec implements MessageCodec<Object> {
    public static final JsonCodec INSTANCE = new JsonCodec();

    private JsonCodec() {
    }
}
