package platform

/** Binding: ExoPlayer's Util.SDK_INT (the platform's API level) under platform.PlatformInfo.version. */
object PlatformInfo {
    @JvmStatic
    val version: Int get() = com.google.android.exoplayer2.util.Util.SDK_INT
}
