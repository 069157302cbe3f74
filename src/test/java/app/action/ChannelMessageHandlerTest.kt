/*
 * Checks how ChannelMessageHandler turns a channel reply into a Result for the indexes the test
 * uses. reply() builds a handler whose callback stores the result, sends one message, and returns
 * what arrived. The !! throws if the callback was not called before reply returned.
 */
package app.action

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A Flutter API call's reply, handed to its handler as the channel's reply, reaches the call's callback. */
class ChannelMessageHandlerTest {
    private fun reply(index: Int, message: Any?): Result<Any?> {
        var result: Result<Any?>? = null
        ChannelMessageHandler({ result = it }, "dev.flutter.pigeon.api", index).reply(message)
        return result!!
    }

    @Test
    fun replyListsGiveErrorsOrValues() {
        // A three-element list is read as the code, message and details of an InteractWith error.
        // A one-element list holds the value; with index 3 it comes back as Unit whatever it
        // holds, and with index 16 a null value becomes a "null-error". A null reply gives a
        // "channel-error" that names the channel.
        val error = reply(3, listOf("E1", "bad input", null)).exceptionOrNull() as InteractWith
        assertEquals(listOf("E1", "bad input", null), listOf(error.code, error.message, error.details))
        assertSame(Unit, reply(3, listOf("ignored")).getOrThrow())
        assertEquals("abc", reply(12, listOf("abc")).getOrThrow())
        assertEquals(true, reply(16, listOf(true)).getOrThrow())
        assertEquals(listOf("a", "b"), reply(20, listOf(listOf("a", "b"))).getOrThrow())
        assertEquals("null-error", (reply(16, listOf(null)).exceptionOrNull() as InteractWith).code)
        val lost = reply(20, null).exceptionOrNull() as InteractWith
        assertEquals("channel-error", lost.code)
        assertEquals("Unable to establish connection on channel: 'dev.flutter.pigeon.api'.", lost.message)
    }
}
