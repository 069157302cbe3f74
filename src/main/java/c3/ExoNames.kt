package c3

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

// Binding: ExoPlayer's load error policy types, bandwidth meter and loader error under
// the names that SdkUtils calls them by; k_2.a(type) is FallbackOptions.isFallbackAvailable.

typealias k_2 = LoadErrorHandlingPolicy.FallbackOptions
typealias l_2 = LoadErrorHandlingPolicy.FallbackSelection
typealias q_2 = com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException
typealias c_2 = com.google.android.exoplayer2.upstream.BandwidthMeter

fun LoadErrorHandlingPolicy.FallbackOptions.a(type: Int): Boolean = isFallbackAvailable(type)

/** A loadable as SdkUtils implements it, its members under their compiled names: B loads, c cancels. */
interface o_2 {
    fun B()

    fun c()
}
