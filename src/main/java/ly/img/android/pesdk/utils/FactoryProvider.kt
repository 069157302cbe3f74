/*
 * On each call, an instance creates the object that its index selects. The companion holds one
 * shared instance for each of the five indices, and any index above 3 yields a TransformedVector.
 */
package ly.img.android.pesdk.utils

import app.gl.GLRenderThread
import java.text.DecimalFormat

class FactoryProvider(
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> return Unit
            1 -> return ThreadUtils(null)
            2 -> {
                // The render thread is started before it is returned.
                val thread: Thread = GLRenderThread()
                thread.start()
                return thread
            }
            // Formats numbers with no grouping and up to 340 fraction digits.
            3 -> return DecimalFormat("0").apply {
                maximumFractionDigits = 340
            }
            else -> return TransformedVector()
        }
    }

    companion object {
        @JvmField
        val UNIT_FACTORY = FactoryProvider(0)
        @JvmField
        val THREAD_UTILS_FACTORY = FactoryProvider(1)
        @JvmField
        val THREAD_FACTORY = FactoryProvider(2)
        @JvmField
        val DECIMAL_FORMAT_FACTORY = FactoryProvider(3)
        @JvmField
        val DEFAULT_FACTORY = FactoryProvider(4)
    }
}
