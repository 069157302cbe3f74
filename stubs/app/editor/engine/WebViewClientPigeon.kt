// Stand-in for the Flutter WebView plugin's host API of WebViewClient and its message handlers (the plugin is not served): the clients that Dart creates, kept by their identifiers, and the value that each one's shouldOverrideUrlLoading returns.
package app.editor.engine

import android.webkit.WebViewClient
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec

/** The plugin's codec; messages travel as objects here. */
class DefaultPigeonCodec(@Suppress("UNUSED_PARAMETER") kind: Int) : MessageCodec<Any?>

/** What the host API is registered with: the codec of its channels. */
class PigeonRegistrar(val codec: MessageCodec<Any?>)

/** The host API of WebViewClient. */
abstract class WebViewClientApi {
    /** The clients that Dart created, by identifier. */
    val clients = HashMap<Long, WebViewClient>()

    /** The value that a client's shouldOverrideUrlLoading gives, by client. */
    val overrideUrlLoading = HashMap<WebViewClient, Boolean>()

    abstract fun createClient(): WebViewClient
}

class WebViewClientApiImpl(val registrar: PigeonRegistrar) : WebViewClientApi() {
    override fun createClient(): WebViewClient = WebViewClient()
}

/**
 * Kind 0 makes a client for the identifier in the message; kind 1 sets the value that the client's
 * shouldOverrideUrlLoading returns. Each replies with a list holding null.
 */
class WebViewClientMessageHandler(
    private val api: WebViewClientApi,
    private val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<*>
        if (kind == 0) {
            api.clients[args[0] as Long] = api.createClient()
        } else {
            api.overrideUrlLoading[args[0] as WebViewClient] = args[1] as Boolean
        }
        reply.reply(listOf(null))
    }
}
