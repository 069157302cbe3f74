// Stand-in for Flutter's string codec (Flutter's embedding is not served): a binary message read
// as UTF-8 text; null stays null.
package app.channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class MessageDecoder {
    public static final MessageDecoder INSTANCE = new MessageDecoder();

    private MessageDecoder() {
    }

    public String decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        ByteBuffer bytes = message.duplicate();
        byte[] data = new byte[bytes.remaining()];
        bytes.get(data);
        return new String(data, StandardCharsets.UTF_8);
    }
}
