package app.coroutine2

/** The slider's interpolation (`lerp`) is the shared helpers' one. */
typealias Interpolation = coroutines.Shared
