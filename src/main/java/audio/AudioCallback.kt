/*
 * One three-argument callback serves two uses, chosen by the constructor that built it: the first
 * constructor sets mode 1 and the second sets mode 0, and the six fields hold that constructor's
 * arguments under shared names. In mode 1, invoke takes a codec BufferInfo, a buffer index and a
 * ByteBuffer, and passes the chunk to CodecService under the worker's lock. The result goes into
 * the shared BooleanRef. In mode 0, invoke reads a Composer and change flags, keeps two callbacks
 * across recompositions, and draws ColorOptions with a fixed six-colour palette.
 */
package audio

import android.media.MediaCodec
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callback.ValueCallback
import app.ui.callback.StateCallback
import app.ui.color.ColorOptions
import media.codec.AudioDecoder
import media.codec.TrackWorker
import ly.img.engine.internal.android.codec.CodecService
import java.nio.ByteBuffer
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/**
 * Mode 0 renders the content of a colour card, mode 1 forwards decoded audio chunks to the engine.
 */
class AudioCallback : (Any?, Any?, Any?) -> Unit {
  /**
   * Selects the invoke branch, and any non-zero value takes the audio path.
   */
  private val mode: Int
  /**
   * In mode 1 this is the chunk's start time. In mode 0 it is a packed colour value, which is
   * compared as a Color and passed to ValueCallback and ColorOptions.
   */
  private val timeUs: Long
  private val first: Any
  private val flags: Int
  private val second: Any
  private val third: Any

  constructor(
    worker: TrackWorker,
    state: Ref.BooleanRef,
    timeUs: Long,
    flags: Int,
    decoder: Ref.ObjectRef<*>
  ) {
    mode = 1
    first = worker
    second = state
    this.timeUs = timeUs
    this.flags = flags
    third = decoder
  }

  constructor(
    timeUs: Long,
    action: Function1<*, *>,
    flags: Int,
    onClick: Function1<*, *>,
    scope: B0.k0_2<*>
  ) {
    mode = 0
    this.timeUs = timeUs
    first = action
    this.flags = flags
    second = onClick
    third = scope
  }

  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ) {
    if (mode != 0) {
      val info = p1 as MediaCodec.BufferInfo
      val index = p2 as Int
      val buffer = p3 as ByteBuffer
      val worker = first as TrackWorker
      val lock = worker.lock
      val result = second as Ref.BooleanRef
      val start = timeUs
      val chunkIndex = flags
      // The decoder's format supplies the channel count sent with each chunk, so owner.element
      // must already hold an AudioDecoder, or the cast fails.
      val owner = third as Ref.ObjectRef<*>
      lock.withLock {
        if (!worker.stopped) {
          result.element =
            CodecService.onAudioChunkAvailable(
              start,
              chunkIndex,
              index,
              buffer,
              info.size,
              (owner.element as AudioDecoder).format.getInteger("channel-count")
            )
        } else {
          // A stopped worker drops the chunk without calling the engine but still reports true.
          result.element = true
        }
      }
      return
    }

    val composer = p2 as Composer
    val changed = p3 as Int
    // When the flags match and the composer allows skipping, the earlier output is kept and
    // nothing is drawn again.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    val colors = listOf(
      Color(0xFF263BAA),
      Color(0xFF002094),
      Color(0xFF001346),
      Color(0xFF000000),
      Color(0xFF696969),
      Color(0xFF999999)
    )
    val action = first as Function1<*, *>
    // remembered callbacks are recreated only when their captured values change
    composer.startReplaceableGroup(511388516)
    val actionChanged = composer.changed(action) or composer.changed(Color(timeUs.toULong()))
    var onSelect = composer.rememberedValue()
    // The callback is rebuilt when the action or the colour changed, or on first composition when
    // nothing has been remembered yet.
    if (actionChanged || onSelect === Composer.Empty) {
      onSelect = ValueCallback(action, timeUs, 8)
      composer.updateRememberedValue(onSelect)
    }
    composer.endReplaceableGroup()
    val onClick = second as Function1<*, *>
    val scope = third as B0.k0_2<*>
    composer.startReplaceableGroup(511388516)
    val clickChanged = composer.changed(onClick) or composer.changed(scope)
    var onDismiss = composer.rememberedValue()
    if (clickChanged || onDismiss === Composer.Empty) {
      onDismiss = StateCallback(onClick, scope, 8)
      composer.updateRememberedValue(onDismiss)
    }
    composer.endReplaceableGroup()
    ColorOptions(
      true,
      timeUs,
      UnitFunction.instance,
      onSelect as Function1<*, *>,
      onDismiss as Function0<*>,
      false,
      false,
      colors,
      composer,
      flags shl 3 and 0x70 or 0xc30186,
      64
    )
  }
}
