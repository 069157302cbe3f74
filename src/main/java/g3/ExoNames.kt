package g3

// Binding: ExoPlayer's SeekMap and its unseekable form under the names
// that SdkUtils calls them by.

typealias A_2 = com.google.android.exoplayer2.extractor.SeekMap
typealias u_2 = com.google.android.exoplayer2.extractor.SeekMap.Unseekable
