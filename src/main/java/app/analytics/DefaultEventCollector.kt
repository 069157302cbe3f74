package app.analytics

// Binding: ExoPlayer's analytics collector (`onSessionState` is onDrmSessionAcquired, in
// activity/DispatchNames.kt).
typealias DefaultEventCollector = com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
