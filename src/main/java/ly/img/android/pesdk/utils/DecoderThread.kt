package ly.img.android.pesdk.utils

import app.ui.attr.FrameSignal

/**
 * A named thread that runs [block] with its [loop]; [stopThread] ends the loop and wakes it if it
 * waits.
 */
class DecoderThread(name: String, signal: FrameSignal, private val block: (DecodeLoop) -> Unit) : Thread(name) {
  @JvmField
  val loop = DecodeLoop(signal)

  override fun run() {
    block(loop)
  }

  fun stopThread() {
    loop.isRunning = false
    synchronized(loop.lock) {
      (loop.lock as Object).notifyAll()
    }
  }
}
