package L1

/** androidx.core's ContextCompat (checkSelfPermission: 0 when granted; startForegroundService). */
typealias h_2 = androidx.core.content.ContextCompat
