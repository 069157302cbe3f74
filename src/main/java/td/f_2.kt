package td

import android.content.Context

/** The camera controller of the app (what SdkUtils calls: its slot and constructor). */
class f_2(context: Context) {
    companion object {
        /** The slot that keeps the one controller. */
        @JvmField
        val o = ly.img.android.pesdk.utils.f_2()
    }
}
