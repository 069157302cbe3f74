package app.channel

import io.flutter.plugin.common.BasicMessageChannel

/** The reply of a message sent on a Flutter channel: handed the reply's message. */
interface MessageHandler : BasicMessageChannel.Reply<Any?> {
    fun onMessage(message: Any?)

    override fun reply(reply: Any?) = onMessage(reply)
}
