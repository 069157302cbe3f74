package L1

/** androidx.core's ContextCompat (permission checks, starting a foreground service). */
typealias h_2 = androidx.core.content.ContextCompat
