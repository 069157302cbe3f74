package app.action

import android.webkit.HttpAuthHandler
import android.webkit.WebView

/** A web view client whose HTTP auth requests go to its API. */
class AuthRequestClient(@JvmField val api: Api) {
    /** Told of a web view's HTTP auth request. */
    interface Api {
        fun onHttpAuthRequest(
            client: AuthRequestClient,
            view: WebView,
            handler: HttpAuthHandler,
            host: String?,
            realm: String?,
            callback: (Result<Unit>) -> Unit,
        )
    }
}
