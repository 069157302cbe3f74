package E2

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import java.io.IOException

// Binding: ExoPlayer's LoadErrorInfo under the name that SdkUtils calls it by; a is the
// error count, b the exception.

typealias p_2 = LoadErrorHandlingPolicy.LoadErrorInfo

val LoadErrorHandlingPolicy.LoadErrorInfo.a: Int get() = errorCount

val LoadErrorHandlingPolicy.LoadErrorInfo.b: IOException get() = exception
