package app.analytics

// Binding: ExoPlayer's analytics collector, as the media source list holds it (DefaultAnalyticsCollector
// implements it; `onSessionState` is onDrmSessionAcquired, in activity/DispatchNames.kt).
typealias DefaultEventCollector = com.google.android.exoplayer2.analytics.AnalyticsCollector
