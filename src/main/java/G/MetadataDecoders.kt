package G

// Binding: ExoPlayer's MetadataDecoder under the name that SdkUtils gives it.

typealias s_2 = com.google.android.exoplayer2.metadata.MetadataDecoder
