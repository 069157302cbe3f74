package E2

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import java.io.IOException

// Binding: ExoPlayer's LoadErrorInfo's members as SdkUtils calls them: a is the
// error count, b the exception.


val LoadErrorHandlingPolicy.LoadErrorInfo.a: Int get() = errorCount

val LoadErrorHandlingPolicy.LoadErrorInfo.b: IOException get() = exception
