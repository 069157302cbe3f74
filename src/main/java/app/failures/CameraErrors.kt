/*
 * Ends a camera operation's completer with an OperationCanceledException carrying the given
 * message.
 */
package app.failures

import android.os.OperationCanceledException
import app.concurrent.Completer

/** Fails a camera operation's completer. */
object CameraErrors {
    @JvmStatic
    fun fail(message: String, completer: Completer) {
        completer.setException(OperationCanceledException(message))
    }
}
