package ly.img.android.pesdk.utils

import app.ui.attr.FrameSignal

/**
 * The state that a [DecoderThread]'s loop runs under: the loop goes on while [isRunning]; after
 * each pass it waits on [lock] while [isWaiting], that is while its signal is down (setting the
 * signal wakes it).
 */
class DecodeLoop(private val signal: FrameSignal) {
  @Volatile
  var isRunning: Boolean = true

  val isWaiting: Boolean
    get() = !signal.value

  val lock: Any
    get() = signal.lock
}
