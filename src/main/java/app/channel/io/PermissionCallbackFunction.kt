/*
 * Routes many small callbacks onto one wrapped callback, choosing the behavior by permissionState.
 * Some states transform a packed pair of ints through callback, and some forward editor events.
 * One turns granted Android permission names into lowercase labels, and others handle a shared id
 * counter, a snapshot update or copying an exception. invoke dispatches every state, with
 * printResult, onToggle, mapPosition and mapOffset serving the string, boolean and packed-size
 * states.
 */
package app.channel.io

import app.activity.ReleaseTask
import app.editor.ChangeFillColor
import app.editor.ChangeLinearGradientParams
import app.editor.EmptyAction
import app.editor.EnableHistory
import app.editor.OnBoldToggle
import app.editor.OnChangeStrokeJoin
import app.editor.OnChangeStrokePosition
import app.editor.OnChangeStrokeStyle
import app.editor.OnItalicToggle
import app.editor.TogglePreviewMode
import app.permissions.PermissionsResultEvent
import K0.d
import K0.j
import Lc.a
import R0.a
import x1.a
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Lambda

class PermissionCallbackFunction(
    val permissionState: Int,
    val callback: Xc.b_2<Any?, Any?>,
) : Lambda<Any?>(1), Xc.b_2<Any?, Any?>, listeners.ToggleListener {

    /**
     * State 25 sends a stroke style event, 26 a stroke position event, and any other state,
     * including 27, a stroke join event, each carrying result unchanged.
     */
    fun printResult(result: String) {
        when (permissionState) {
            25 -> {
                callback.invoke(OnChangeStrokeStyle(result))
            }
            26 -> {
                callback.invoke(OnChangeStrokePosition(result))
            }
            else -> {
                callback.invoke(OnChangeStrokeJoin(result))
            }
        }
    }

    /**
     * Only state 21 passes enabled on, while 28 sends the bold singleton and every other state
     * sends the italic one, ignoring the flag.
     */
    override fun onToggle(enabled: Boolean) {
        when (permissionState) {
            21 -> {
                callback.invoke(TogglePreviewMode(enabled))
            }
            28 -> {
                callback.invoke(OnBoldToggle.INSTANCE)
            }
            else -> {
                callback.invoke(OnItalicToggle.INSTANCE)
            }
        }
    }

    /** Maps one half of a packed size (high 32 bits first, low 32 bits second) to an offset. */
    fun mapOffset(packedSize: Long): Long {
        // The low half is packedSize and 0xffffffff read back as a signed Int. States 4 and 6 map
        // the high half into the first slot with 0 second, and the other states map the low half
        // into the second slot.
        return when (permissionState) {
            4 -> kotlin.jvm.internal.k_2.b((callback.invoke((packedSize shr 32).toInt()) as Number).toInt(), 0)
            5 -> kotlin.jvm.internal.k_2.b(0, (callback.invoke((packedSize and 0xffffffffL).toInt()) as Number).toInt())
            6 -> kotlin.jvm.internal.k_2.b((callback.invoke((packedSize shr 32).toInt()) as Number).toInt(), 0)
            else -> kotlin.jvm.internal.k_2.b(0, (callback.invoke((packedSize and 0xffffffffL).toInt()) as Number).toInt())
        }
    }

    /** Maps one half of a packed size and keeps the other half unchanged. */
    fun mapPosition(packedSize: Long): Long {
        return when (permissionState) {
            // States 0 and 2 replace the high half and keep the low half, and the others do the
            // reverse. For example, high 10 and low 20 in state 1 give D.d_2.c(10, callback(20)).
            0 -> D.d_2.c((callback.invoke((packedSize shr 32).toInt()) as Number).toInt(), (packedSize and 0xffffffffL).toInt())
            1 -> D.d_2.c((packedSize shr 32).toInt(), (callback.invoke((packedSize and 0xffffffffL).toInt()) as Number).toInt())
            2 -> D.d_2.c((callback.invoke((packedSize shr 32).toInt()) as Number).toInt(), (packedSize and 0xffffffffL).toInt())
            else -> D.d_2.c((packedSize shr 32).toInt(), (callback.invoke((packedSize and 0xffffffffL).toInt()) as Number).toInt())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (permissionState) {
            0 -> x1.i_2(mapPosition((p1 as x1.i_2).a))
            1 -> x1.i_2(mapPosition((p1 as x1.i_2).a))
            2 -> x1.i_2(mapPosition((p1 as x1.i_2).a))
            3 -> x1.i_2(mapPosition((p1 as x1.i_2).a))
            4 -> x1.g_2(mapOffset((p1 as x1.i_2).a))
            5 -> x1.g_2(mapOffset((p1 as x1.i_2).a))
            6 -> x1.g_2(mapOffset((p1 as x1.i_2).a))
            7 -> x1.g_2(mapOffset((p1 as x1.i_2).a))
            8 -> {
                // Returns whatever callback returns for the Long.
                val request = (p1 as Number).toLong()
                callback.invoke(request)
            }
            12 -> {
                val invalid = p1 as K0.m_2
                // The postfix increment yields the value from before the increment, taken under
                // the same lock that state 13 holds while replacing K0.o_2.c.
                val id = synchronized(K0.o_2.b) {
                    K0.o_2.d++
                }
                K0.g_2(id, invalid, callback)
            }
            13 -> {
                val invalid = p1 as K0.m_2
                // callback builds the snapshot outside the lock, only the replacement of K0.o_2.c
                // happens while holding it, and the snapshot itself is returned.
                val snapshot = callback.invoke(invalid) as K0.i_2
                synchronized(K0.o_2.b) {
                    K0.o_2.c = K0.o_2.c.j(snapshot.d())
                }
                snapshot
            }
            18 -> {
                val grantedPermissions = p1 as List<String>
                val names = ArrayList<String>()
                for (permission in grantedPermissions) {
                    // Both location permissions map to the same label, so granting both gives two
                    // location entries. Unknown permissions are dropped, an empty list is still
                    // sent, and Locale.ROOT keeps the lowercasing independent of the device
                    // language.
                    val name = when (permission) {
                        "android.permission.ACCESS_FINE_LOCATION" -> "LOCATION".lowercase(Locale.ROOT)
                        "android.permission.ACCESS_COARSE_LOCATION" -> "LOCATION".lowercase(Locale.ROOT)
                        "android.permission.CAMERA" -> "CAMERA".lowercase(Locale.ROOT)
                        "android.permission.WRITE_EXTERNAL_STORAGE" -> "STORAGE".lowercase(Locale.ROOT)
                        "android.permission.RECORD_AUDIO" -> "RECORD_AUDIO".lowercase(Locale.ROOT)
                        else -> null
                    }
                    if (name != null) {
                        names.add(name)
                    }
                }
                callback.invoke(Lc.i_2(names))
                Unit
            }
            19 -> {
                val result = (p1 as Lc.i_2).a
                callback.invoke(PermissionsResultEvent(result))
                Unit
            }
            20 -> {
                val error = p1 as Throwable
                var copy: Any?
                try {
                    val created = callback.invoke(error) as Throwable
                    copy = created
                    // Only keep the copy when it carries the original message
                    if (error.message != created.message && created.message != error.toString()) {
                        copy = null
                    }
                } catch (e: Throwable) {
                    // A throw from callback, including a failed cast of its result, goes to
                    // S5.l_2.y instead of propagating.
                    copy = S5.l_2.y(e)
                }
                (if (copy !is Lc.h_2) copy else null) as Throwable?
            }
            21 -> {
                onToggle(p1 as Boolean)
                Unit
            }
            22 -> {
                callback.invoke(EnableHistory(false))
                // EnableHistory(false) is sent before the task is built, and the task is returned.
                ReleaseTask(callback, 12)
            }
            23 -> {
                val amount = (p1 as Number).toFloat()
                callback.invoke(ChangeLinearGradientParams(amount))
                Unit
            }
            24 -> {
                val color = (p1 as R0.s_2).a
                // The fill color event goes out before EmptyAction.
                callback.invoke(ChangeFillColor(color))
                callback.invoke(EmptyAction.INSTANCE)
                Unit
            }
            25 -> {
                printResult(p1 as String)
                Unit
            }
            26 -> {
                printResult(p1 as String)
                Unit
            }
            27 -> {
                printResult(p1 as String)
                Unit
            }
            28 -> {
                onToggle(p1 as Boolean)
                Unit
            }
            else -> {
                onToggle(p1 as Boolean)
                Unit
            }
        }
    }
}
