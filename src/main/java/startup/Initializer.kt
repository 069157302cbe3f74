package startup

import android.app.Application
import app.sdk.helpers.SdkUtils

// Join: EditorScreen's one-time start (startup.Initializer.initialize) is SdkUtils.initPlatform, as
// its twin app.util2.CoreUtils and CameraActivity call it.

typealias Initializer = SdkUtils

/** SdkUtils.initPlatform: the platform set up with the application's context. */
fun SdkUtils.Companion.initialize(application: Application) = SdkUtils.initPlatform(application)
