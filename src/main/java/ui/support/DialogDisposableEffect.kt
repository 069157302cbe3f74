package ui.support

import kotlin.jvm.internal.Lambda

class DialogDisposableEffect(
    @JvmField val dialog: x_2,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Xc.b_2<Any?, Any?> {

    /**
     * Mode 0 shows the dialog. Other modes call dialog.d only when dialog.e.a is true.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                dialog.show()
                return e.c_2(dialog, 10)
            }
            else -> {
                if (dialog.e.a) {
                    dialog.d.invoke()
                }
                return Unit
            }
        }
    }
}
