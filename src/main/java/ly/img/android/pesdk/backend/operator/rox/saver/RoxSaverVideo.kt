/*
 * Exports the edited video through the chunk loop of the base class. startExport derives the
 * output size, frame rate, bit rate and trim range from the settings. It then builds
 * RoxVideoEncoderSingleSource for a single clip when fast trim is allowed, and
 * VideoCompositionExporter otherwise. processChunk either polls an encoder that supports fast trim
 * until it reports a negative time, or draws one requested tile per call between beginRender and
 * endRender. An IllegalStateException on the fast path turns fast trim off and restarts the export
 * on the composition path.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import androidx.annotation.Keep
import app.settings.requestStateRemember
import app.imaging.ImageTask
import editor.VideoClip
import video.export.FrameRenderer
import video.export.RoxVideoEncoderSingleSource
import video.export.VideoCompositionExporter
import app.editor.config2.GlRect
import app.editor.config2.GlViewport
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.utils.ThreadUtils
import math.MathUtils
import app.phase.ProcessingPhase
import app.video.program.GlProgramShapeDraw
import app.video.texture.GlTexture2
import kotlin.math.max
import kotlin.math.min

@Keep
class RoxSaverVideo @Keep constructor(saveOperation: RoxSaveOperation) : RoxSaverBase(saveOperation) {

    /**
     * Created by startExport, which the base class calls before any chunk hook, so the hooks use
     * it without checking.
     */
    private lateinit var videoEncoder: FrameRenderer

    /**
     * Holds the last frame drawn in the current chunk until interruptChunkBench hands it to the
     * base class; each drawn frame overwrites the previous one.
     */
    private var previewTexture: GlTexture2? = null

    /**
     * Each state is looked up on first use and then kept, even if bindStateHandler later swaps the
     * handler.
     */
    private val loadState: LoadState by lazy { stateHandler.requestStateRemember() }
    private val showState: EditorShowState by lazy { stateHandler.requestStateRemember() }
    private val saveState: EditorSaveState by lazy { stateHandler.requestStateRemember() }
    val videoState: VideoState by lazy { stateHandler.requestStateRemember() }
    val trimSettings: TrimSettings by lazy { stateHandler.requestStateRemember() }
    private val loadSettings: LoadSettings by lazy { stateHandler.requestStateRemember() }
    val progressState: ProgressState by lazy { stateHandler.requestStateRemember() }
    private val transformSettings: TransformSettings by lazy {
        stateHandler.requestStateRemember()
    }
    private val videoSaveSettings: VideoEditorSaveSettings by lazy {
        stateHandler.requestStateRemember()
    }
    private val videoCompositionSettings: VideoCompositionSettings by lazy {
        stateHandler.requestStateRemember()
    }

    /**
     * Cleared after an IllegalStateException and never set back, so later startExport calls pick
     * VideoCompositionExporter.
     */
    private var allowFastTrim = true

    private var exportWidth = 0
    private var exportHeight = 0
    private var exportFPS = 0

    var progressDuration = 0L
    var progressTime = 0L
    var lasUpdateChangeTime = 0L
    var lasUpdatedProgress = 0f
    @Volatile
    var progressUpdateEnabled = false
        set(value) {
            // Only a change from false to true stamps the time and starts the delayed update;
            // setting true again while already true posts nothing extra.
            if (value && !field) {
                field = true
                lasUpdateChangeTime = System.currentTimeMillis()
                doUpdateProgress()
            } else field = value
        }

    fun doUpdateProgress() {
        if (progressUpdateEnabled) {
            // The progress step calls this again: it is read once a preview frame (10 a second).
            ThreadUtils.mainHandler.postDelayed(Runnable { ImageTask(this, 22).invoke() }, 100L)
        }
    }

    @Keep
    override fun finishingExport() {
        videoEncoder.finish()
    }

    @Keep
    override fun interruptChunkBench() {
        // Closes the render pass opened in startChunkBench; the fast-trim encoder gets neither
        // call.
        if (!videoEncoder.supportsFastTrim()) {
            videoEncoder.endRender()
        }

        // Only the last frame of the chunk is published as the preview, then it is forgotten.
        previewTexture?.let {
            this.updatePreviewTexture(it)
        }
        previewTexture = null
    }

    override fun onGlContextCreated() {
        // On the first chunk the base class calls this before startExport, so the encoder may not
        // exist yet. After a context loss, it gives the composition exporter fresh GL helper
        // objects.
        if (this::videoEncoder.isInitialized) {
            val roxExporter = videoEncoder

            if (roxExporter is VideoCompositionExporter) {
                roxExporter.inputTextureHolder.value = GlProgramShapeDraw()
                roxExporter.eglContextHolder.value = GlViewport()
                roxExporter.overlayRendererHolder.value = GlRect()
            }
        }
    }

    override fun onGlContextDestroyed() {
        // A context loss during export ends the export: progress stops, ProgressState is told it
        // finished and the encoder is finished. Clearing the flag first makes a second call do
        // nothing.
        if (progressUpdateEnabled) {
            progressUpdateEnabled = false
            progressState.notifyExportFinish()
            finishingExport()
        }

    }

    @Keep
    override fun processChunk(iteration: Int): ProcessingPhase {
        // Used as an offset: with a frame time of 5000 and a trimmed length of 2000, progressTime
        // becomes 3000.
        val startTime = trimSettings.getTrimmedLength()
        val isVideoEncoderFinished = videoEncoder.supportsFastTrim()

        if (isVideoEncoderFinished) {
            try {
                // The encoder renders on its own until it reports a negative time
                while (true) {
                    val frameTime = videoEncoder.getFastTrimTime()
                    if (frameTime < 0L) {
                        progressUpdateEnabled = false
                        return ProcessingPhase.DONE
                    }
                    progressTime = frameTime - startTime
                }
            } catch (illState: IllegalStateException) {
                allowFastTrim = false
                try {
                    videoEncoder.finish()
                } catch (ignored: IllegalStateException) {
                }
                startExport()
                return ProcessingPhase.PROCESSING
            }

        } else if (videoState.hasNextFrame) {
            val displayArea = showState.getTransformRect()
            val currentTextureWithBuffer = requestTile(displayArea).also {
                displayArea.recycle()
            }

            // A null tile means the source is not ready yet; INIT_PHASE makes the base class
            // advance the step and call again.
            if (currentTextureWithBuffer == null) {
                return ProcessingPhase.INIT_PHASE
            }
            previewTexture = currentTextureWithBuffer

            progressTime = videoState.presentationTime
            videoEncoder.drawFrame(currentTextureWithBuffer, -1L)
            // Asks the video state for the next frame, which the following call draws.
            videoState.dispatchEvent("VideoState.REQUEST_NEXT_FRAME", false)
            return ProcessingPhase.PROCESSING
        } else {
            // No frame is left, so progress updates stop and completion is reported.
            progressUpdateEnabled = false
            return ProcessingPhase.DONE
        }

    }

    @Keep
    override fun startChunkBench() {
        // Opens the render pass that interruptChunkBench closes; this is skipped on the fast-trim
        // path.
        if (!videoEncoder.supportsFastTrim()) {
            videoEncoder.beginRender()
        }
    }

    @Keep
    override fun startExport() {
        // Get video export size
        run {
            // Size priority: a fixed export size first; else the rounded transform rect when
            // exportSize is empty; else the configured exportSize.
            val transformToCrop = transformSettings.getFixedExportSize()
            when {
                transformToCrop.enabled -> {
                    exportWidth = transformToCrop.width
                    exportHeight = transformToCrop.height
                }
                videoSaveSettings.exportSize.isEmpty() -> {
                    val showRect = showState.getTransformRect()
                    exportWidth = MathUtils.round(showRect.width())
                    exportHeight = MathUtils.round(showRect.height())
                    showRect.recycle()
                }
                else -> {
                    exportWidth = videoSaveSettings.exportSize.width
                    exportHeight = videoSaveSettings.exportSize.height
                }
            }

            val maxExportSize = videoSaveSettings.exportSizeLimit
            // A limit wider than 1 recomputes the size from the transform rect and replaces the
            // one chosen above. The limit's width caps the longer side and its height caps the
            // shorter side. A 1920x1080 rect with a 1280x720 limit gives 1280 wide and round(1280
            // / 1.778) = 720 high, which passes the height check.
            if (maxExportSize.width > 1) {
                val showRect = showState.getTransformRect()
                val aspectRatio = showRect.width() / showRect.height()
                when {
                    showRect.width() > showRect.height() -> {
                        exportWidth = min(MathUtils.round(showRect.width()), maxExportSize.width)
                        exportHeight = MathUtils.round(exportWidth / aspectRatio)

                        if (exportHeight > maxExportSize.height) {
                            exportHeight = maxExportSize.height
                            exportWidth = MathUtils.round(exportHeight * aspectRatio)
                        }
                    }
                    else -> {
                        // Portrait case: 1080x1920 with the same limit gives a height of min(1920,
                        // 1280) = 1280 and a width of round(1280 × 0.5625) = 720.
                        exportHeight = min(MathUtils.round(showRect.height()), maxExportSize.width)
                        exportWidth = MathUtils.round(exportHeight * aspectRatio)

                        if (exportWidth > maxExportSize.height) {
                            exportWidth = maxExportSize.height
                            exportHeight = MathUtils.round(exportWidth / aspectRatio)
                        }
                    }
                }
                showRect.recycle()
            }

            // -1 takes the source's frame rate, falling back to 60 when it is unknown.
            exportFPS = when (videoSaveSettings.exportFrameRate) {
                -1 -> loadState.getVideoSource()?.fetchFormatInfo()?.getFrameRate()?.toInt() ?: 60
                else -> videoSaveSettings.exportFrameRate
            }
        }

        try {

            val compositionMediaTrack = videoCompositionSettings.parts
            // This RuntimeException is not an IllegalStateException, so the catch below lets it
            // through.
            val outputUri = saveState.outputUri ?: throw RuntimeException("SaveState outputUri " +
                    "must be set")
            val tryStartTrimTime = trimSettings.getTrimmedLength()
            // End time: the effective duration if positive, else the video state's duration if
            // positive, else the first clip's duration.
            val tryEndTrimTime = trimSettings.getEffectiveDuration()
                .takeIf { it > 0 }
                ?: videoState.getDurationNano()
                    .takeIf { it > 0 }
                ?: (compositionMediaTrack.first() as VideoClip).durationNano

            // Bit rate priority: bitsPerPixel × width × height × fps; else a positive configured
            // bitRate; else the first clip's bit rate scaled per pixel and frame to the export
            // size; else 0.08 bits per pixel per frame. For example, 1280 × 720 at 30 fps gives
            // 2,211,840.
            val exportBitRate = videoSaveSettings.bitsPerPixel?.let {
                MathUtils.round(it * exportWidth * exportHeight * exportFPS)
            } ?: (videoSaveSettings.bitRate
                    .takeIf { it > 0 }
                    ?: ((compositionMediaTrack
                        .firstOrNull() as VideoClip?)
                        ?.source
                        ?.let { videoSource ->
                            val sourceBitRate = videoSource.fetchBitrate()
                            val sourceFormatInfo = videoSource.fetchFormatInfo()

                            return@let (if (sourceBitRate > 0 && sourceFormatInfo != null) {
                                val sourceSize = sourceFormatInfo.getSize()
                                MathUtils.ceil(sourceBitRate / (sourceSize.width * sourceSize.height) / sourceFormatInfo.getFrameRate() * exportWidth * exportHeight * exportFPS)
                            } else null)
                                .takeIf { it != null && it > 0 }
                        }
                        ?: MathUtils.round(exportWidth * 0.08f * exportHeight * exportFPS)
                    ))

            val exportFormat = saveState.resolveOutputType().mimeType
            val iFrameInterval= videoSaveSettings.iFrameIntervalInSeconds
            val audionSourceType =
                loadState.getVideoSource()?.getSourceType()
            val isEmptyVideo = audionSourceType == VideoSource.SOURCE_TYPE.EMPTY
            // Fast trim needs both allow flags set, hasModifiedSettings returning false, and a
            // source that is not EMPTY.
            val fastTrimPossible = allowFastTrim
                    && videoSaveSettings.allowFastTrim
                    && !saveState.hasModifiedSettings((videoSaveSettings.allowFastTrim))
                    && !isEmptyVideo

            videoEncoder = when {
                // The trim range is clamped to the clip. With a trim start of 0 and a clip offset
                // of 2 s, encoding starts at 2 s; the end is the smaller of the trim end and the
                // clip duration.
                compositionMediaTrack.size == 1 && fastTrimPossible -> {
                    val sourceVideoClip = compositionMediaTrack[0] as VideoClip

                    val sourceVideo = sourceVideoClip.source
                    // Rotation comes from the loaded source's format, or 0 when unknown.
                    val rotation = loadState.getVideoSource()?.fetchFormatInfo()?.getRotation() ?: 0

                    RoxVideoEncoderSingleSource(
                        sourceVideo,
                        outputUri,
                        rotation,
                        exportWidth,
                        exportHeight,
                        exportFPS,
                        exportBitRate,
                        exportFormat,
                        max(tryStartTrimTime, sourceVideoClip.offsetNano),
                        min(tryEndTrimTime, sourceVideoClip.durationNano),
                        iFrameInterval,
                        fastTrimPossible,
                        trimSettings.isMuted,
                        videoSaveSettings.allowOrientationMatrixMetadata
                    )
                }
                else -> VideoCompositionExporter(
                    stateHandler,
                    outputUri,
                    exportWidth,
                    exportHeight,
                    exportFPS,
                    exportBitRate,
                    exportFormat,
                    tryStartTrimTime,
                    tryEndTrimTime,
                    iFrameInterval,
                    trimSettings.isMuted,
                    videoSaveSettings.allowOrientationMatrixMetadata
                )
            }
        } catch (illState: IllegalStateException) {
            // The first failure retries once with fast trim off; a failure while fast trim is
            // already off is rethrown, so the recursion is at most one level deep.
            if (!allowFastTrim) throw illState
            allowFastTrim = false
            startExport()
        }
        // Starts the progress posts; after a retry this runs twice, and the setter ignores the
        // second true.
        progressUpdateEnabled = true
    }

}
