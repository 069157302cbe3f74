package ly.img.engine

import androidx.annotation.Keep

/** How a block is exported; a target size of 0 keeps the block's own size. */
@Keep
data class ExportOptions(val targetWidth: Int = 0, val targetHeight: Int = 0)
