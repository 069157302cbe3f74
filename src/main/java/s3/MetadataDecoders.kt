package s3

// Binding: ExoPlayer's IcyDecoder under the name that SdkUtils calls it by.

typealias a_2 = com.google.android.exoplayer2.metadata.icy.IcyDecoder
