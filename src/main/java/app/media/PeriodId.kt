package app.media

// Binding: ExoPlayer's media period id.
typealias PeriodId = com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
