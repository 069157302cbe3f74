package app.sdk.helpers

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * The callbacks of SdkUtils that the first commit names no interface for, under their compiled
 * names; SdkUtils ignores them all (k answers true, e has no value).
 */
interface h_2 {
    fun I(event: e.b_2?)

    fun k(): Boolean

    fun l(state: da.c_2?)

    fun m(source: ImageSource?)

    fun a(value: Int)

    fun e(first: String?, second: String?): String?

    fun O()

    fun p()

    fun q()

    fun h()

    fun shutdown()
}
