/*
 * Zero-argument function objects whose index picks the value invoke returns: an IntRange for
 * indexes 0, 1, 5 and 7, graphics defaults, alignments, font asset lists, or an array of shape
 * types. The companion object holds one shared instance for each index from 0 to 8.
 * BanderoleTextLayer's RandomPickers use shortRange and mediumRange, and UltraTextLayer's
 * ObjectPicker uses fontPackSupplier.
 */
package app.obvilix.fonts

import app.graphics.GraphicsDefaults
import app.obvilix.shapes.ShapeType
import kotlin.jvm.internal.Lambda

class FontSetSupplier(@JvmField val index: Int) : Lambda<Any>(0), () -> Any {
    /**
     * This is computed on each access. Indexes 0 and 5 give 0 to 2, index 1 gives 0 to 3, and
     * every other index gives 0 to 1, so index 7 returns 0 to 1.
     */
    val info: IntRange get() =
        when (index) {
            0 -> IntRange(0, 2)
            1 -> IntRange(0, 3)
            5 -> IntRange(0, 2)
            else -> IntRange(0, 1)
        }

    /**
     * Index 4 always yields the Outfit bold badge presets. Index 8 and any unlisted index yield the
     * generic names.
     */
    override fun invoke(): Any =
        when (index) {
            0 -> info
            1 -> info
            2 -> GraphicsDefaults.DEFAULTS
            3 -> BaseFontDesign.alignments
            4 -> when {
                index == 4 -> OutfitBoldFont.badgeAssets
                else -> GenericFontDesign.fontNames
            }
            5 -> info
            // Each call builds a new four-element array.
            6 -> arrayOf(
                ShapeType.rect,
                ShapeType.doubleRect,
                ShapeType.doubleRectFirstPunctuated,
                ShapeType.doubleRectSecondPunctuated,
            )
            7 -> info
            else -> when {
                index == 4 -> OutfitBoldFont.fontNamesOutfitBold
                else -> GenericFontDesign.fontNames
            }
        }

    companion object {
        @JvmField
        val shortRange: FontSetSupplier = FontSetSupplier(0)

        @JvmField
        val mediumRange: FontSetSupplier = FontSetSupplier(1)

        @JvmField
        val fontPackSupplier: FontSetSupplier = FontSetSupplier(2)

        @JvmField
        val leftRangeSupplier: FontSetSupplier = FontSetSupplier(3)

        @JvmField
        val rightRangeSupplier: FontSetSupplier = FontSetSupplier(4)

        @JvmField
        val pairRangeSupplier: FontSetSupplier = FontSetSupplier(5)

        @JvmField
        val shapeSupplier: FontSetSupplier = FontSetSupplier(6)

        @JvmField
        val thirdRangeSupplier: FontSetSupplier = FontSetSupplier(7)

        @JvmField
        val ninthSupplier: FontSetSupplier = FontSetSupplier(8)
    }
}
