package app.clock

// Binding: Play services' wall clock (DefaultClock).
typealias DeviceClock = com.google.android.gms.common.util.DefaultClock
