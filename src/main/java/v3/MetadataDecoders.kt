package v3

// Binding: ExoPlayer's SpliceInfoDecoder under the name that SdkUtils calls it by.

typealias c_2 = com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder
