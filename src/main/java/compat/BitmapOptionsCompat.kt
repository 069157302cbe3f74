package compat

import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import androidx.annotation.RequiresApi

/** BitmapFactory.Options' preferred colour space (API 26), for ImageTask's decoder. */
object BitmapOptionsCompat {
    @RequiresApi(26)
    fun setPreferredColorSpace(options: BitmapFactory.Options, colorSpace: ColorSpace) {
        options.inPreferredColorSpace = colorSpace
    }
}
