/*
 * Turns one raw reply to a channel call into a result for the stored ActionHandler, and the fixed
 * index decides how that reply is decoded. onMessage first checks that the reply is a List, and
 * any other value becomes a failure built from e_2.e(channelName) and handed to
 * ResultDispatch.send. A list with more than one entry is read as code, message and details, then
 * sent as a failure wrapping an InteractWith. Otherwise most indices pass Unit to HashUtils.reply,
 * while indices 12, 16 and 20 wrap the first entry in a WrappedResult and invoke callback
 * directly.
 */
package app.action

import androidx.camera.extensions.internal.sessionprocessor.e_2
import app.callback.ActionHandler
import app.channel.MessageHandler
import app.dispatch.ResultDispatch
import app.error.ChannelError
import app.reply.ReplyErrors
import app.result.WrappedResult
import app.util.HashUtils

/**
 * Handles the reply to a channel call; [index] selects which call the reply belongs to
 * and so how its result is read.
 */
class ChannelMessageHandler(
    @JvmField val callback: ActionHandler,
    @JvmField val channelName: String,
    @JvmField val index: Int
) : MessageHandler {
    /**
     * index is a val, so a given handler takes the same branch for every reply it receives. The
     * error triple is read the same way in every branch: message[0] and message[1] are cast with
     * as String, so a non-String there throws ClassCastException, and only message[2] may be null.
     * Branches differ only in what they do with a list of zero or one entries.
     */
    override fun onMessage(message: Any?) {
        // A reply list with more than one entry carries an error: code, message and details.
        when (index) {
            // Index 0 expects no value back. A list of size 0 or 1 counts as success, and whatever
            // the single entry holds is ignored.
            0 -> {
                // The List<*> check runs before any indexing, so a null message or a non-list
                // value skips straight to the e_2.e branch below.
                if (message is List<*>) {
                    if (message.size > 1) {
                        // Example: listOf("E1", "failed", null) has size 3, so code is "E1",
                        // errorMessage is "failed" and details is null.
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        // The arguments go to InteractWith in the order details, code,
                        // errorMessage, not in the order they are read from the list.
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        // Also reached for an empty list, because size 0 fails the size > 1 test.
                        // No entry is read on this path.
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    // channelName is the only input to this failure, and nothing about the
                    // rejected message itself is passed on.
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 1 has no return value and decodes exactly as index 0 does.
            1 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 2 has no return value and follows the same three-way split: non-list, error
            // list, or success with Unit.
            2 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 3 has no return value, and a single-entry list is accepted regardless of its
            // content.
            3 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 4 has no return value and decodes like index 0.
            4 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 5 has no return value and decodes like index 0.
            5 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 6 has no return value and decodes like index 0.
            6 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 7 has no return value and decodes like index 0.
            7 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 8 has no return value and decodes like index 0.
            8 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 9 has no return value and decodes like index 0.
            9 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 10 has no return value and decodes like index 0.
            10 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 11 has no return value and decodes like index 0.
            11 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 12 returns a nullable String. It is the only value-returning index here that
            // does not reject a null entry.
            12 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        // Unlike the Unit branches, this path reads message[0], so the list must
                        // hold at least one entry. Example: listOf("abc") yields
                        // WrappedResult("abc"), and listOf(null) yields WrappedResult(null). A
                        // non-null entry that is not a String throws ClassCastException.
                        val UniqueId = message[0] as String?
                        callback(WrappedResult(UniqueId))
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 13 has no return value and decodes like index 0.
            13 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 14 has no return value and decodes like index 0.
            14 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 15 has no return value and decodes like index 0.
            15 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 16 returns a non-null Boolean, so a single null entry is turned into an error
            // instead of a value.
            16 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else if (message[0] == null) {
                        // Example: listOf(null) has size 1, so the error-list test fails,
                        // message[0] is null, and a null-error built by ReplyErrors.create is
                        // dispatched through ResultDispatch.send. The callback receives no
                        // WrappedResult in this case.
                        ResultDispatch.send(
                            ReplyErrors.create(
                                "",
                                "null-error",
                                "Flutter api returned null value for non-null return value."
                            ),
                            callback
                        )
                    } else {
                        // This cast is reached only after the null check above, because casting
                        // null with as Boolean would throw. Example: listOf(true) gives
                        // WrappedResult(true). A non-Boolean entry still throws
                        // ClassCastException, and an empty list fails earlier on message[0].
                        val UniqueId = message[0] as Boolean
                        callback(WrappedResult(UniqueId))
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 17 has no return value and decodes like index 0.
            17 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 18 has no return value and decodes like index 0.
            18 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 19 has no return value and decodes like index 0.
            19 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 20 returns a non-null List<String>, and it rejects a null entry with the same
            // null-error path as index 16.
            20 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else if (message[0] == null) {
                        // The same null-error reply as index 16, sent when the single entry is
                        // null. Example: listOf(null) ends here.
                        ResultDispatch.send(
                            ReplyErrors.create(
                                "",
                                "null-error",
                                "Flutter api returned null value for non-null return value."
                            ),
                            callback
                        )
                    } else {
                        // Because of JVM type erasure, only the List type is checked at run time,
                        // not the element type. A list holding non-Strings passes this cast, and
                        // the mismatch surfaces only where an element is later used as a String.
                        // Example: listOf(listOf("a", "b")) gives WrappedResult of ["a", "b"].
                        val UniqueId = message[0] as List<String>
                        callback(WrappedResult(UniqueId))
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 21 has no return value and decodes like index 0.
            21 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 22 has no return value and decodes like index 0.
            22 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 23 has no return value and decodes like index 0.
            23 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 24 has no return value and decodes like index 0.
            24 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 25 has no return value and decodes like index 0.
            25 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 26 has no return value and decodes like index 0.
            26 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 27 has no return value and decodes like index 0.
            27 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            // Index 28 is the last explicit index. It has no return value and decodes like index
            // 0.
            28 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
            }

            else ->
                if (message is List<*>) {
                    // Any index outside 0 to 28, including negative values, falls through to here
                    // and is treated as a call with no return value. Example: index 40 with
                    // listOf(null) still delivers Unit through HashUtils.reply.
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        // As in every branch, details may be null, but code and errorMessage must
                        // be Strings or the cast throws.
                        val details = message[2] as String?
                        ResultDispatch.send(ChannelError.failure(InteractWith(details, code, errorMessage)), callback)
                    } else {
                        // Reached for empty and single-entry lists alike, without reading any
                        // entry.
                        HashUtils.reply(Unit, callback)
                    }
                } else {
                    // Non-list replies for unlisted indices fail the same way as for the listed
                    // ones, using only channelName.
                    ResultDispatch.send(ChannelError.failure(e_2.e(channelName)), callback)
                }
        }
    }
}
