package ui.support

import B0.Z0_2
import android.net.Uri
import java.io.File
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import kotlin.jvm.internal.Lambda
import ly.img.android.pesdk.utils.V_2
import ly.img.android.pesdk.utils.x0
import ly.img.engine.FontStyle
import ly.img.engine.FontWeight
import app.ui5.U_2
import app.ui5.*
import app.font.panel.value

/**
 * The fields mean different things per mode. Mode 0 calls y_2.i, mode 1 copies a file, mode 2
 * computes pager progress, and mode 3 filters font entries.
 */
class FontFileLoader(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val key: Any?,
    @JvmField val handler: Any?,
    @JvmField val mode: Int
) : Lambda<Any?>(0), () -> Any? {

    constructor(key: String, destination: V_2, file: File, uri: Uri) :
        this(destination, file, uri, key, ly.img.android.pesdk.utils.e_2.Y, 1)

    /**
     * The fields are stored in a different order here: weight goes in first, style in second and
     * name in key.
     */
    constructor(font: lg.a_2, name: String?, weight: FontWeight?, style: FontStyle?, callback: Xc.b_2<Any?, Any?>) :
        this(font, weight, style, name, callback, 3)

    @Suppress("UNCHECKED_CAST")
    fun runAction() {
        when (mode) {
            0 -> (target as y_2).i(first as (() -> Unit)?, second as C_2, key as String, handler as x1.j_2)
            1 -> {
                // One lock per key so that the same file is never copied twice at the same time.
                val lock = x0.d.getOrPut(key as String) { ReentrantReadWriteLock() } as ReentrantReadWriteLock
                val destination = target as V_2
                val file = first as File
                val uri = second as Uri
                val onCopied = handler as Xc.b_2<Any?, Any?>
                // The destination is told about the file on every call, even when the file already
                // exists. onCopied runs only after a real copy.
                lock.write {
                    destination.a(Uri.fromFile(file))
                    if (!file.exists()) {
                        x0.a(uri, file)
                        onCopied.invoke(Uri.fromFile(file))
                    }
                }
            }
            else -> {
                val foundEntry = target as lg.a_2
                // The handler receives only entries that fail to match. A null weight or style
                // matches any value, but the name must always be equal.
                if (foundEntry.a.name == key as String?) {
                    val weight = first as FontWeight?
                    if (weight == null || foundEntry.c.a == weight.value) {
                        val style = second as FontStyle?
                        if (style == null || foundEntry.d == style) {
                            return
                        }
                    }
                }
                (handler as Xc.b_2<Any?, Any?>).invoke(foundEntry)
            }
        }
    }

    override fun invoke(): Any? {
        when (mode) {
            2 -> {
                val pagerState = target as U_2
                val layoutInfo = pagerState.f()
                val currentItem = first as Z0_2<*>
                val offsetState = second as Z0_2<*>
                val thresholdState = key as Z0_2<*>
                val reversedState = handler as Z0_2<*>
                var progress = 0.0f
                // Progress stays 0 when there are no pages, no visible items or no current item.
                if (layoutInfo.b() != 0 && !layoutInfo.c().isEmpty()) {
                    val item = currentItem.value as p0.m_2?
                    if (item != null) {
                        val index = item.index.toFloat()
                        val scrollOffset = pagerState.a.d()
                        // Page index plus the fraction scrolled, divided by the page count. Index
                        // 2, size 100, offset 50 and 5 pages give (2 + 0.5) / 5 = 0.5. A size of 0
                        // avoids dividing by zero.
                        progress = ((if (item.size == 0) 0.0f else scrollOffset.toFloat() / item.size) + index) /
                            layoutInfo.b()
                        // This is clamped to 0..1 whatever the offset is.
                        val visible = Y8.g_2.o(1.0f - (offsetState.value as Number).toFloat(), 0.0f, 1.0f)
                        if ((offsetState.value as Number).toFloat() >= (thresholdState.value as Number).toFloat()) {
                            if (reversedState.value as Boolean) {
                                progress = visible - progress
                            }
                        } else {
                            val scale = 1.0f - (thresholdState.value as Number).toFloat()
                            if (reversedState.value as Boolean) {
                                progress = visible - progress
                            }
                            progress = progress * scale / visible
                        }
                    }
                }
                return progress
            }
            else -> {
                runAction()
                return Unit
            }
        }
    }
}
