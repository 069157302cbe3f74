// Stand-in for Flutter's basic message channel under this name (Flutter's embedding is not served;
// the stand-in BasicMessageChannel is final, so it is held here).
package app.messaging;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class MessageChannel {
    public final BasicMessageChannel<Object> channel;

    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec<Object> codec, Object taskQueue) {
        this.channel = new BasicMessageChannel<>(messenger, name, codec, taskQueue);
    }
}
