package app.channel

import app.reply.Reply
import io.flutter.plugin.common.BasicMessageChannel
import java.nio.ByteBuffer

/**
 * The reply of a message sent on a Flutter channel: handed the reply's message. Also a binary
 * message handler (Flutter's BinaryMessageHandler): handed a message's bytes with their reply.
 * Each implementation takes one of the two; the other is left as nothing.
 */
interface MessageHandler : BasicMessageChannel.Reply<Any?> {
    fun onMessage(message: Any?) {}

    fun onMessage(byteBuffer: ByteBuffer, reply: Reply) {}

    override fun reply(reply: Any?) = onMessage(reply)
}
