package app.camera

import app.concurrent.Completer

/** The capture listener of an exposure update: the compensation index asked for and its completer. */
class ExposureResultListener(
    @JvmField val index: Int,
    @JvmField val completer: Completer,
)
