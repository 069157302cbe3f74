package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.settings.StateHandler
import editor.VideoClip
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import theme.GizmoLayoutParams
import java.util.Locale

/**
 * Time bar of the trim panels: a start and an end thumb around the trimmed range and the play
 * position between them. Times are read and written through the function fields; by default they
 * go to the trim settings and the video state, and a subclass points them elsewhere.
 */
open class TrimSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    enum class Thumb { START, END, CURRENT }

    val themeReader = GizmoLayoutParams()

    private val stateHandler: StateHandler by lazy { StateHandler.fromViewContext(context) }
    val trimSettings: TrimSettings by lazy { stateHandler.get(TrimSettings::class.java) }
    val videoState: VideoState by lazy { stateHandler.get(VideoState::class.java) }
    val sourceSettings: LoadState by lazy { stateHandler.get(LoadState::class.java) }

    /** The clip the slider edits, or null for the whole composition. */
    var selectedVideo: Any? = null
        set(value) { field = value; invalidate() }

    /** When true the thumbs are kept inside the visible window. */
    var checkLimits = true
    var controlsEnabled = true
        set(value) { field = value; invalidate() }

    var minVisibleTimeInNano = 0L
    var maxVisibleTimeInNano = -1L

    val singleFrameDuration: Long by lazy { FrameDurationProvider(this).invoke() as Long }
    /** The selected clip's source length, else the video's (the composition's) length. */
    val videoDurationInNanoseconds: Long
        get() = (selectedVideo as VideoClip?)?.let { it.source.fetchFormatInfo()?.durationInNano ?: 0L }
            ?: videoState.durationNano

    /**
     * By default the thumbs show the selected clip's offset and end in its source, else the trim's
     * effective start and end (an end not set is the video's end).
     */
    var getStartTimeInNanoseconds: () -> Long = { (selectedVideo as VideoClip?)?.offsetNano ?: trimSettings.getTrimmedLength() }
    var getEndTimeInNanoseconds: () -> Long = { (selectedVideo as VideoClip?)?.durationNano ?: trimSettings.getEffectiveDuration() }
    /** The play position last sought to, clamped by the seek callback. */
    private var currentTime = 0L
    var getCurrentTimeInNanoseconds: () -> Long = { currentTime }
    var setStartTimeInNanoseconds: (Any?) -> Any = TrimSliderCallback(this, 2)
    var setEndTimeInNanoseconds: (Any?) -> Any = TrimSliderCallback(this, 1)
    var setCurrentTimeInNanoseconds: (Any?) -> Any = TrimSliderCallback(this, 0)
    var setStartAndDuration: ((Any?, Any?) -> Any)? = null
    var onSeekDone: ((Any?) -> Any)? = null

    val startTimeInNanoseconds: Long get() = getStartTimeInNanoseconds()
    val endTimeInNanoseconds: Long get() = getEndTimeInNanoseconds()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dragged: Thumb? = null

    private val visibleStart get() = minVisibleTimeInNano
    private val visibleEnd get() = if (maxVisibleTimeInNano >= 0) maxVisibleTimeInNano else videoDurationInNanoseconds

    private fun timeToX(time: Long): Float {
        val range = (visibleEnd - visibleStart).coerceAtLeast(1L)
        return paddingLeft + (width - paddingLeft - paddingRight) * ((time - visibleStart).toFloat() / range)
    }

    private fun xToTime(x: Float): Long {
        val w = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        val time = visibleStart + ((x - paddingLeft) / w * (visibleEnd - visibleStart)).toLong()
        return if (checkLimits) time.coerceIn(visibleStart, visibleEnd.coerceAtLeast(visibleStart)) else time
    }

    /** Label text of a time: minutes and seconds. */
    open fun m(timeInNano: Long): String {
        val seconds = timeInNano / 1_000_000_000L
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
    }

    /** Moves the thumb being dragged (else the play position) to an animated time. */
    fun applyAnimatedTime(time: Long) {
        when (dragged) {
            Thumb.START -> setStartTimeInNanoseconds(time)
            Thumb.END -> setEndTimeInNanoseconds(time)
            else -> (setCurrentTimeInNanoseconds(time) as? Long)?.let { currentTime = it }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mid = height / 2f
        val startX = timeToX(startTimeInNanoseconds)
        val endX = timeToX(endTimeInNanoseconds)
        paint.color = Color.GRAY
        canvas.drawRect(paddingLeft.toFloat(), mid - 4f, (width - paddingRight).toFloat(), mid + 4f, paint)
        paint.color = if (controlsEnabled) Color.WHITE else Color.LTGRAY
        canvas.drawRect(startX, 0f, endX, height.toFloat(), paint)
        paint.color = Color.RED
        val currentX = timeToX(getCurrentTimeInNanoseconds())
        canvas.drawLine(currentX, 0f, currentX, height.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!controlsEnabled) return false
        val time = xToTime(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val distances = mapOf(
                    Thumb.START to Math.abs(event.x - timeToX(startTimeInNanoseconds)),
                    Thumb.END to Math.abs(event.x - timeToX(endTimeInNanoseconds)),
                    Thumb.CURRENT to Math.abs(event.x - timeToX(getCurrentTimeInNanoseconds())),
                )
                dragged = distances.minByOrNull { it.value }?.key
                applyAnimatedTime(time)
            }
            MotionEvent.ACTION_MOVE -> applyAnimatedTime(time)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onSeekDone?.invoke(dragged)
                dragged = null
            }
        }
        return true
    }
}
