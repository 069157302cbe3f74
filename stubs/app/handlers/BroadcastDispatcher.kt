// Stands in for the local broadcast manager's state that its handler drains (its records are not
// public in the served library): the registered receivers, the broadcasts waiting to be delivered
// and the context they are delivered with.
package app.handlers

import android.content.BroadcastReceiver
import android.content.Context

class BroadcastDispatcher(val appContext: Context) {
    val receivers = HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>>()
    val pendingBroadcasts = ArrayList<app.broadcast.BroadcastRecord>()
}
