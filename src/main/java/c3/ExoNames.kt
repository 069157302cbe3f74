package c3

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

// Binding: ExoPlayer's load error policy's fallback selection under the name that SdkUtils
// calls it by; FallbackOptions.a(type) is FallbackOptions.isFallbackAvailable.

typealias l_2 = LoadErrorHandlingPolicy.FallbackSelection

fun LoadErrorHandlingPolicy.FallbackOptions.a(type: Int): Boolean = isFallbackAvailable(type)

/** A loadable as SdkUtils implements it, its members under their compiled names: B loads, c cancels. */
interface o_2 {
    fun B()

    fun c()
}
