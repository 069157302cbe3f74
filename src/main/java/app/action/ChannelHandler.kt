/*
 * Turns a reply message from a channel into a result delivered to the callback: an error built
 * from the list's elements, a Unit success, or a wrapped result from e_2.e for the channel name.
 * The `kind` field picks one of two branches in onMessage, and both apply the same three checks on
 * the message shape.
 */
package app.action

import androidx.camera.extensions.internal.sessionprocessor.e_2
import app.dispatch.ResultDispatch as ReplySender
import app.callback.ActionHandler
import messaging.MessageHandler
import result.wrap
import app.util.HashUtils

/**
 * The callback receives every outcome, channelName is read only when the message is not a list,
 * and kind is read only to choose a branch.
 */
class ChannelHandler(
    val callback: ActionHandler,
    val channelName: String,
    val kind: Int,
) : MessageHandler {

    /**
     * A null message is not a List, so it takes the last case of either branch.
     */
    override fun onMessage(message: Any?) {
        when (kind) {
            1, 2, 3, 4, 5, 6, 9, 10, 11, 12 -> {
                // A list with more than one element carries an error, any other list means success,
                // and anything that is not a list means the channel could not be reached.
                when {
                    message is List<*> && message.size > 1 -> {
                        // Elements are read by position: code at 0, message at 1, and details at
                        // 2, which may be null. Any element of another type throws
                        // ClassCastException.
                        val code = message[0] as String
                        val msg = message[1] as String
                        val details = message[2] as String?
                        val error = ChannelError(details, code, msg)
                        ReplySender.send(error.wrap(), callback)
                    }

                    message is List<*> -> {
                        // Both an empty list and a one-element list such as listOf("x") reach this
                        // case and report success with Unit.
                        HashUtils.reply(Unit, callback)
                    }

                    else -> {
                        ReplySender.send(e_2.e(channelName).wrap(), callback)
                    }
                }
            }

            // Default handler (all other cases)
            else -> {
                // Every kind not listed above, such as 0, 7 or 8, runs these same three checks.
                when {
                    message is List<*> && message.size > 1 -> {
                        val code = message[0] as String
                        val msg = message[1] as String
                        val details = message[2] as String?
                        val error = ChannelError(details, code, msg)
                        ReplySender.send(error.wrap(), callback)
                    }

                    message is List<*> -> {
                        HashUtils.reply(Unit, callback)
                    }

                    else -> {
                        ReplySender.send(e_2.e(channelName).wrap(), callback)
                    }
                }
            }
        }
    }
}
