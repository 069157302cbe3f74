/*
 * Draws the video composition frame that belongs to the current time. Two VideoCompositionTexture
 * buffers take turns: currentPart is drawn, and otherPart can be loaded ahead with a preload
 * track, so updateVideoPart can swap them by flipping currentPartIndex. doOperation runs under a
 * fair lock. When seeking, it picks a target track and a preload track from the rounded playback
 * time and requests frames. Otherwise it waits for the frame at currentTime. In both cases it then
 * draws the part, with the decoder crop applied, into resultTexture2. glSetup starts, pauses or
 * stops the audio player to match the playback state, and requestNextFrame moves cachedTime
 * forward by one frame.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.Matrix
import composition.adjustTimestamp
import editor.Track
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.decoder.sound.AudioSourcePlayer
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.utils.LazyHolder
import app.matrix.FloatRect
import app.matrix.PooledMatrix
import render.DependentSource
import render.RenderRequest
import app.video.texture.GlFrameBufferTexture
import texture.GlTexture

/**
 * Renders the current part of the video composition into a frame buffer texture.
 */
open class RoxVideoCompositionOperation : RoxGlOperation() {
  /**
   * Each state object is fetched from stateHandler on first access, not when the operation is
   * built.
   */
  private val loadState: LoadState by lazy { stateHandler.getState() }
  val videoState: VideoState by lazy { stateHandler.getState() }
  private val trimSettings: TrimSettings by lazy { stateHandler.getState() }
  private val editorShowState: EditorShowState by lazy { stateHandler.getState() }
  private val editorSaveState: EditorSaveState by lazy { stateHandler.getState() }
  private val videoCompositionSettings: VideoCompositionSettings by lazy { stateHandler.getState() }
  private val saveSettings: SaveSettings by lazy { stateHandler.getState() }
  /**
   * The player is created by the factory on first access and released through AudioPlayerReleaser
   * on reset; its lock guards the play, pause and stop calls in glSetup.
   */
  private val audioPlayerHolder =
      LazyHolder(releaser = AudioPlayerReleaser, factory = { AudioPlayerFactory(this, 0)() as AudioSourcePlayer })
  private val resultTexture by SetupInit(GlSetupFactory.CLAMPED_TEXTURE_ALT)
  private val videoTextureBuffer by SetupInit {
    arrayOf(
        VideoCompositionTexture(this@RoxVideoCompositionOperation),
        VideoCompositionTexture(this@RoxVideoCompositionOperation)
    )
  }
  /**
   * Starts true and is set true again by onRelease, so the next non-seeking frame reloads the
   * current part's source even if the track is unchanged.
   */
  private var forceSourceUpdate: Boolean = true
  private val operationLock = ReentrantLock(true)
  private val memoryFactor: Float = 1F
  private val currentPart: VideoCompositionTexture get() = videoTextureBuffer[currentPartIndex]
  /**
   * Flips the index between the two buffers: 0 gives (1 and 1) = 1, and 1 gives (2 and 1) = 0.
   */
  private val otherPart
    get() = videoTextureBuffer[currentPartIndex.inc() and 1]
  /**
   * These tracks are remembered so that a buffer's source is only reset when the track actually
   * changes.
   */
  private var lastPart: Track? = null
  private var lastPreloadPart: Track? = null
  /**
   * Composition time in nanoseconds, advanced frame by frame through requestNextFrame and read
   * back by currentTime while saving.
   */
  private var cachedTime: Long = 0L
  private val frameRate: Double
    get() {
      // Save settings that are not VideoEditorSaveSettings give 1.0. A source frame rate of -1
      // falls back to 60.0 if there is no source or no format info.
      val state = saveSettings
      return if (state is VideoEditorSaveSettings) {
        val frameRate = state.exportFrameRate.toInt()
        // -1 means the frame rate of the source is used
        if (frameRate == -1) {
          val source: VideoSource? = loadState.videoSource
          val info = source?.fetchFormatInfo()
          return if (source != null && info != null) {
            info.frameRate
          } else {
            60.0
          }
        }
        frameRate.toDouble()
      } else 1.0
    }
  /**
   * Becomes true the first time currentPart is ready, so the ready and preloaded flags fire only
   * once.
   */
  var sourcePreloaded = false
  var currentPartIndex = 0

  /**
   * Frees the GL side of both buffers and the audio player. forceSourceUpdate makes the next frame
   * reload the current source.
   */
  final override fun onRelease() {
    super.onRelease()
    audioPlayerHolder.reset()

    currentPart.releaseGlContext()
    otherPart.releaseGlContext()

    forceSourceUpdate = true
  }

  final override fun onOperatorReleased() {
    // If setup never ran, there are no buffers to tear down.
    if (needSetup) return // never initiated
    audioPlayerHolder.reset()

    currentPart.let { part ->
      part.ready = false
      // The decoder is detached from the part before it is released, then frameSignal is set to
      // true.
      val decoder = part.nativeDecoder
      part.nativeDecoder = null
      decoder?.release()
      part.frameSignal.set(true)
    }

    otherPart.let { part ->
      part.ready = false
      val decoder = part.nativeDecoder
      part.nativeDecoder = null
      decoder?.release()
      part.frameSignal.set(true)
    }
  }

  final override fun glSetup(): Boolean {
    // Setup starts from the last presentation time, which keeps the composition position across a
    // re-setup.
    cachedTime = videoState.presentationTime
    VideoSource.durationInNanoToFrame(cachedTime, frameRate)
    videoState.partLoaded = true
    val initialized = editorShowState.initialized
    val isEmpty = videoCompositionSettings.parts.isEmpty()

    // The player is only created for an interactive preview that is not saving, not yet
    // initialized and has parts. Once initialized, or when there are no parts, it is reset
    // instead.
    if (!isHeadlessRendered() && !editorSaveState.saving && !initialized && !isEmpty) {
      // creates the player if it does not exist yet
      audioPlayerHolder.value.toString()
    } else if (initialized || isEmpty) {
      audioPlayerHolder.reset()
    }

    // Playing needs playOnStart, not paused and not saving; a paused state pauses the player; any
    // other state stops it.
    audioPlayerHolder.lock.withLock {
      audioPlayerHolder.valueOrNull()?.let { player ->
        if ((videoState.playOnStart && !videoState.paused) && !editorSaveState.saving) {
          if (!player.isPlaying) {
            player.play()
          }
        } else if (videoState.paused) {
          player.pause()
        } else {
          player.stop()
        }
      }
    }
    return true
  }

  private fun checkBrokenSource() {
    // A part with no decoder, or no support status, counts as supported.
    currentPart.matchingTexture?.let { part ->
      val decoder = currentPart.nativeDecoder
      val status = decoder?.supportStatus?.positiveStatus ?: true
      if (!status) {
        val state = videoState
        // A broken main source raises the load-state and source-video broken flags. A broken part
        // from any other source raises only VIDEO_BROKEN.
        if (state.loadState.videoSource == part.source) {
          state.loadState.setFlag("LoadState.SOURCE_IS_BROKEN", false)
          state.setFlag("VideoState.SOURCE_VIDEO_BROKEN", false)
        } else {
          state.setFlag("VideoState.VIDEO_BROKEN", false)
        }
      }
    }
  }

  final override fun doOperation(requested: RenderRequest): GlTexture? {
    // With no parts there is nothing to draw, so null is returned before the lock is taken.
    if (videoCompositionSettings.parts.isEmpty()) return null
    requested as DependentSource
    var result = false

    operationLock.withLock {

      // On the first ready frame, a pending reset rewinds the playback timer. With playOnStart the
      // timer is reset and paused; otherwise only its time is set to 0.
      if (!sourcePreloaded && currentPart.ready) {
        sourcePreloaded = true
        videoState.let { state ->
          if (state.needsReset) {
            val playOnStart = state.playOnStart
            val playbackTimer = state.playbackTimer
            if (playOnStart) {
              playbackTimer.reset(0L)
              playbackTimer.isPause = true
            } else {
              playbackTimer.currentTime = 0L
            }
            state.needsReset = false
          }
          state.setFlag("VideoState.VIDEO_READY", false)
          loadState.setFlag("LoadState.SOURCE_PRELOADED", false)
        }
      }

      if (requested.seeking) {
        val preload = videoState.preloadPart
        // round to the nearest multiple of 1000
        val currentTimeMSec = currentTime.let {
          val mod = it % 1000
          // Worked example: 1499 has mod 499, which is below 500, so it rounds down to 1000. 1500
          // has mod 500, so it rounds up to 2000.
          if (mod < 1000 / 2) it - mod else it + (1000L - mod)
        }

        // An explicit videoState.preloadPart takes precedence as the target. If no part is found,
        // null is returned, and withLock still releases the lock.
        val targetPart = preload ?: videoCompositionSettings.findPartAtTime(
            timeInNano = currentTimeMSec,
            seek = true,
            paused = videoState.paused
        ) ?: return null

        // If nothing else is found the target itself is used, which turns the preload below into a
        // no-op.
        val preloadPart = preload
            ?: videoCompositionSettings.findPartAt(1, currentTimeMSec, true, videoState.paused)
            ?: targetPart

        if (targetPart != lastPart) {
          updateVideoPart(targetPart)
          lastPart = targetPart
        }
        // otherPart only gets a new source if it does not already hold the preload track. Its
        // first frame is requested at the later of the track offset and the adjusted trim start (0
        // when preloadPart is set).
        if (targetPart != preloadPart && preloadPart != lastPreloadPart) {
          if (otherPart.matchingTexture != preloadPart) {
            otherPart.let {
              it.texture = preloadPart
              it.setVideoSource(preloadPart.source)
            }
          }
          otherPart.requestFrame(max(preloadPart.offsetNano, adjustTimestamp(preloadPart,
              if (videoState.preloadPart == null) {
                trimSettings.trimmedLength
              } else {
                0
              })
          ))
          lastPreloadPart = preloadPart
        }

        // adjustTimestamp turns composition time into a timestamp for the target track.
        val seekTime = adjustTimestamp(targetPart, currentTimeMSec)

        videoState.let { state ->
          val trimmedLength = if (videoState.preloadPart == null) {
            trimSettings.trimmedLength
          } else {
            0L
          }
          // The presentation time is snapped to a frame at frameRate. The flag is raised only when
          // the value actually changes.
          val time = VideoSource.durationSnapToFrame(currentTimeMSec - trimmedLength, frameRate)
          if (state.presentationTime != time) {
            state.presentationTime = time
            state.setFlag("VideoState.PRESENTATION_TIME", false)
          }
        }

        currentPart.requestFrame(seekTime)
        checkBrokenSource()
      } else {
        // In the non-seeking path, the track's source is loaded only when the track changes or
        // after onRelease.
        videoCompositionSettings.findPartAtTime(
            timeInNano = currentTime, seek = false)?.also { part ->
          if (part != lastPart || forceSourceUpdate) {
            forceSourceUpdate = false
            currentPart.let {
              it.texture = part
              it.setVideoSource(part.source)
            }
            lastPart = part
          }
          val seekTime = adjustTimestamp(part, currentTime)
          // partLoaded stays true when the frame arrived or when another part follows. With no
          // track at the current time, it becomes false.
          result = currentPart.awaitFrame(seekTime - 1)
          videoState.partLoaded = result || part.next != null
          videoState.let { state ->
            if (state.presentationTime != cachedTime) {
              state.presentationTime = cachedTime
              state.setFlag("VideoState.PRESENTATION_TIME", false)
            }
          }
        } ?: run {
          videoState.partLoaded = false
        }
      }

      resultTexture2.also { texture ->
        val sourceWidth = requested.width()
        val sourceHeight = requested.height()
        // The result is sized to the request on every call.
        texture.setSize(sourceWidth, sourceHeight)
        // While seeking before currentPart is ready, the texture is only bound and unbound, and
        // the part is not drawn.
        if (requested.seeking && !currentPart.ready) {
          try {
            texture.bind(0, true)
          } catch (e: Exception) {
            e.printStackTrace()
          } finally {
            texture.unbind()
          }
        } else {
          val rect = FloatRect.fromRect(requested.rect)
          PooledMatrix.obtain().also { matrix ->
            val rotate = currentPart.rotation % 180 != 0
            FloatRect.obtain().also { mappedRect ->
              FloatRect.setRect(mappedRect,
                  loadState.size.width.toFloat(),
                  loadState.size.height.toFloat(),
                  if (rotate) currentPart.height else currentPart.width,
                  if (rotate) currentPart.width else currentPart.height,
                  false)

              // The scale is the mapped size divided by the part size. If a 1920-wide part maps to
              // 960, scaleX is 0.5, so a cropLeft of 16 moves the left edge by 8.
              val scaleX = mappedRect.width() / (if (rotate) currentPart.height else currentPart.width).toFloat()
              val scaleY = mappedRect.height() / (if (rotate) currentPart.width else currentPart.height).toFloat()

              mappedRect.setTop(mappedRect.top + scaleY * (currentPart.nativeDecoder?.cropTop ?: 0))
              mappedRect.setLeft(mappedRect.left + scaleX * (currentPart.nativeDecoder?.cropLeft ?: 0))
              mappedRect.setRight(mappedRect.right - scaleX * (currentPart.nativeDecoder?.cropRight ?: 0))
              mappedRect.setBottom(mappedRect.bottom - scaleY * (currentPart.nativeDecoder?.cropBottom ?: 0))

              // The matrix maps unitRect onto the cropped rectangle, centred, and the requested
              // rect is then mapped through it.
              matrix.setRectToRect(editorShowState.unitRect, mappedRect, Matrix.ScaleToFit.CENTER)
              mappedRect.recycle()
            }

            matrix.mapRect(rect)
            matrix.recycle2()
          }

          GlFrameBufferTexture.drawTo(resultTexture2, currentPart, rect)
          rect.recycle()
        }
        // The texture is flagged dirty after each pass, whichever path drew it.
        flagAsDirty()
      }

      resultTexture2.let {
        // A result of 1 pixel or less on either side is treated as no result, and null is
        // returned.
        if (it.width > 1 && it.height > 1) {
          return it
        }
      }
    }
    return null
  }

  /**
   * An export's next frame (VideoState.REQUEST_NEXT_FRAME, sent by the video saver once a frame
   * is encoded): the composition's time moves on by one frame at the export's frame rate.
   */
  fun requestNextFrame() {
    // The frame index of cachedTime is found, increased by one and turned back into a time. A time
    // inside frame 5 therefore becomes the start time of frame 6.
    cachedTime = VideoSource.framesDurationInNano(VideoSource.durationInNanoToFrame(cachedTime, frameRate).toInt() + 1, frameRate)
    // The saver asks next whether a frame follows (VideoState.hasNextFrame): past the last part,
    // none does.
    videoState.presentationTime = cachedTime
    flagAsDirty()
  }

  val resultTexture2: GlFrameBufferTexture
    get() {
      return resultTexture
    }

  final override fun getEstimatedMemoryConsumptionFactor(): Float = memoryFactor

  /**
   * Sets the given track on the current part texture, switching to the other buffer if that one already holds it.
   */
  private fun updateVideoPart(part: Track) {
    // switch buffers if necessary
    if (currentPart.matchingTexture != part && otherPart.matchingTexture == part) {
      // The index is flipped only when otherPart already holds the track, which reuses the
      // preloaded buffer. With no parts the index becomes -1.
      currentPartIndex = if (videoCompositionSettings.parts.isEmpty()) {
        -1
      } else {
        currentPartIndex.inc() and 1
      }
    }

    // If neither buffer holds the track, it is loaded into currentPart.
    if (currentPart.matchingTexture != part) {
      currentPart.let {
        it.texture = part
        it.setVideoSource(part.source)
      }
    }
  }

  val currentTime: Long
    get() {
      // While saving, time is cachedTime offset by the trimmed length. Otherwise it is the
      // playback timer's time.
      return if (editorSaveState.saving) {
        trimSettings.trimmedLength + cachedTime
      } else {
        videoState.playbackTimer.currentTime
      }
    }

}
