package G2

import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource

// Binding: ExoPlayer's data source errors under the names that SdkUtils calls them by;
// y_2.d is the HTTP response code, DataSourceException.a the error's reason code.

typealias v_2 = HttpDataSource.CleartextNotPermittedException
typealias y_2 = HttpDataSource.InvalidResponseCodeException

val HttpDataSource.InvalidResponseCodeException.d: Int get() = responseCode

val DataSourceException.a: Int get() = reason
