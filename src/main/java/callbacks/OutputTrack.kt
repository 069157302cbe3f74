package callbacks

import android.media.MediaCodec
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A track whose codec hands out output buffers: the codec, and how many of its output buffers were
 * taken and not yet released (pendingOutputCount, kept by the pendingOutputs delegate).
 */
class OutputTrack(@JvmField val codec: MediaCodec) {
    @JvmField val pendingOutputs = Count(0)

    private var pendingCount: Int by pendingOutputs

    fun pendingOutputCount(): Int = pendingCount

    /** A whole number kept for a delegated property; update sets it. */
    class Count(private var value: Int) : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            this.value = value
        }

        fun update(value: Int, property: KProperty<*>) = setValue(null, property, value)
    }

    companion object {
        /** The track's properties: its codec (0) and its pending output count (1). */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(OutputTrack::codec, OutputTrack::pendingCount)
    }
}
