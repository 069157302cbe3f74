// Stands in for the social SDK's client of its platform service (the SDK is not served): the
// connection that is unbound once the reply of its type has been handled.
package app.platform

import android.content.ServiceConnection
import android.content.Context
import android.os.Bundle

abstract class PlatformServiceConnection(val context: Context, val replyMessageType: Int) : ServiceConnection {
    abstract fun handleResult(result: Bundle?)
}
