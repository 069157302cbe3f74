package t3

// Binding: ExoPlayer's Id3Decoder under the name that SdkUtils calls it by.

typealias j_2 = com.google.android.exoplayer2.metadata.id3.Id3Decoder
