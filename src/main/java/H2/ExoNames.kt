package H2

// Binding: ExoPlayer's CryptoConfig under the name that SdkUtils gives it.

typealias b_2 = com.google.android.exoplayer2.decoder.CryptoConfig
