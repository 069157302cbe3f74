package platform

/** Binding: ExoPlayer's Util.SDK_INT (the platform's API level) under platform.PlatformInfo.version. */
object PlatformInfo {
    @JvmStatic
    val version: Int get() = com.google.android.exoplayer2.util.Util.SDK_INT
}

/** Binding (README, "The Compose binding"): Compose UI's UriHandler and its Android implementation. */
typealias UriHandler = androidx.compose.ui.platform.UriHandler

typealias AndroidUriHandler = androidx.compose.ui.platform.AndroidUriHandler

/** The context that an AndroidUriHandler starts its activities from (a private field there). */
val androidx.compose.ui.platform.AndroidUriHandler.context: android.content.Context
    get() = androidx.compose.ui.platform.AndroidUriHandler::class.java.getDeclaredField("context")
        .apply { isAccessible = true }.get(this) as android.content.Context
