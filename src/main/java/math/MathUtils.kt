package math

import kotlin.math.ceil as stdlibCeil
import kotlin.math.roundToInt as stdlibRoundToInt
import kotlin.math.roundToLong as stdlibRoundToLong

/**
 * Kotlin callers' short names for kotlin.math; each member hands on to kotlin-stdlib. Java callers
 * call kotlin.math.MathKt directly.
 */
object MathUtils {
    @JvmStatic
    fun roundToInt(value: Double): Int = value.stdlibRoundToInt()

    fun round(value: Float): Int = value.stdlibRoundToInt()

    fun round(value: Double): Int = value.stdlibRoundToInt()

    fun ceil(value: Float): Int = stdlibCeil(value).toInt()

    fun ceil(value: Double): Int = stdlibCeil(value).toInt()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.stdlibRoundToInt()

    @JvmStatic
    fun roundToLong(value: Double): Long = value.stdlibRoundToLong()

    /** The format's integer under key, or default when the format holds no such key (the export's audio format). */
    @JvmStatic
    fun getIntOrDefault(format: android.media.MediaFormat, key: String, default: Int): Int =
        if (format.containsKey(key)) format.getInteger(key) else default

    /** The float's whole part as a Long (the exporter's frame time in ns). */
    @JvmStatic
    fun floatToLong(value: Float): Long = value.toLong()

    fun log2(value: Double): Double = kotlin.math.log2(value)
}

/** The sheet's name for the rounding of MathUtils. */
typealias MathUtil = MathUtils
