package app.work

import androidx.work.Logger

// Binding: WorkManager's constraint proxy receivers (public classes nested in the package-private
// ConstraintProxy, so reached by their class names) and the log tag of ConstraintProxyUpdateReceiver
// (package-private there; the same tag built the same way).
object ConstraintProxies {
    private const val PREFIX = "androidx.work.impl.background.systemalarm.ConstraintProxy\$"

    @JvmField val BatteryNotLowProxy: Class<*> = Class.forName(PREFIX + "BatteryNotLowProxy")

    @JvmField val BatteryChargingProxy: Class<*> = Class.forName(PREFIX + "BatteryChargingProxy")

    @JvmField val StorageNotLowProxy: Class<*> = Class.forName(PREFIX + "StorageNotLowProxy")

    @JvmField val NetworkStateProxy: Class<*> = Class.forName(PREFIX + "NetworkStateProxy")

    @JvmField val updateReceiverTag: String = Logger.tagWithPrefix("ConstrntProxyUpdtRecvr")
}
