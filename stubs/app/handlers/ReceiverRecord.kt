// Stands in for the local broadcast manager's record of a registered receiver (not public in the
// served library); a receiver that is unregistered is marked dead.
package app.handlers

import android.content.BroadcastReceiver

class ReceiverRecord(val receiver: BroadcastReceiver) {
    var dead = false
}
