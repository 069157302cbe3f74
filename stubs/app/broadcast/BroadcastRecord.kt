// Stands in for the local broadcast manager's record of a broadcast waiting to be delivered (not
// public in the served library): the intent and the receivers that it goes to.
package app.broadcast

import android.content.Intent

class BroadcastRecord(val intent: Intent, val receivers: ArrayList<app.handlers.ReceiverRecord>)
