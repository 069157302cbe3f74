package app.obvilix.fonts

import android.os.Parcel
import app.model.FontType

/**
 * A text design's defaults as its parcel constructor reads them: its id, its fonts' ids and, for
 * the banderole designs, its banderoles. The designs' id constructors build on it, so that a
 * design made for the asset config is set up as a restored one.
 */
object TextDesignDefaults {
    @JvmStatic
    @JvmOverloads
    fun parcel(id: String, fonts: List<*>, banderoles: List<*>? = null): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeString(id)
        parcel.writeStringList(fonts.map { it as String })
        if (banderoles != null) {
            parcel.writeTypedList(banderoles.map { it as FontType })
        }
        parcel.setDataPosition(0)
        return parcel
    }
}
