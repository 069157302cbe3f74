package G2

import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource

// Binding: ExoPlayer's data source errors' members as SdkUtils calls them:
// InvalidResponseCodeException.d is the HTTP response code, DataSourceException.a the error's reason code.


val HttpDataSource.InvalidResponseCodeException.d: Int get() = responseCode

val DataSourceException.a: Int get() = reason
