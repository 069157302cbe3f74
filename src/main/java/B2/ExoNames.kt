package B2

// Binding: ExoPlayer's ParserException, TrackGroup and Format under the names that
// SdkUtils calls them by; n is Format.sampleMimeType.

typealias L_2 = com.google.android.exoplayer2.ParserException
typealias Z_2 = com.google.android.exoplayer2.source.TrackGroup
typealias s_2 = com.google.android.exoplayer2.Format

val com.google.android.exoplayer2.Format.n: String? get() = sampleMimeType
