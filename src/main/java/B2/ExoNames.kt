package B2

// Binding: ExoPlayer's Format under the name that
// SdkUtils calls it by; n is Format.sampleMimeType.

typealias s_2 = com.google.android.exoplayer2.Format

val com.google.android.exoplayer2.Format.n: String? get() = sampleMimeType
