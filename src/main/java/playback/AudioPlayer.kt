package playback

import app.sdk.helpers.SdkUtils

/** SdkUtils' companion as the sample reducers reach it before they mix: [mixMode] is the companion. */
typealias AudioPlayer = SdkUtils.Companion

val SdkUtils.Companion.mixMode: SdkUtils.Companion get() = this
