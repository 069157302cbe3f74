package Rf

import android.graphics.RectF
import app.scene.assets.BlockKind
import app.scene.assets.FillKind

/** An option item's local configuration. */
interface l_2

/** The selected block's info (loadStickerInfo). */
class o_2(
    @JvmField val a: Int,
    @JvmField val b: Int?,
    @JvmField val c: BlockKind,
    @JvmField val d: FillKind?,
    @JvmField val e: String,
    @JvmField val f: Int,
    @JvmField val g: RectF,
    @JvmField val h: Boolean,
)
