/*
 * Lays out uppercased text as a mix of plain, split and banderole lines, with no frame effect.
 * createLine picks a line kind from a random value, and createLineOfType builds it, placing at
 * most one banderole per layout through the addPadding flag. playTextMessage clears that flag
 * before each layout. The banderole list is read from the parcel after the superclass state and
 * written back in the same order. The three pickers go into the inherited pool.
 */
package app.obvilix.fonts

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import app.assets.findAsset
import app.graphics.EffectSpec
import app.matrix.FloatRect
import app.model.FontType as FontDescriptor
import app.model.LayoutResult
import app.paths.StringList
import app.sticker.config.FontSpec
import app.obvilix.banderole.BitmapLine
import app.obvilix.line.StandardLine
import app.obvilix.line.TextLine
import app.obvilix.random.PresetPicker
import app.obvilix.random.RandomPicker
import app.obvilix.split.SplitLine
import app.obvilix.style.LayoutStyle
import java.util.Locale

open class BanderoleTextLayer : TextLayout {
    // Set once a banderole line has been placed in the current layout.
    @JvmField
    var addPadding: Boolean = false
    /**
     * Draws from FontSetSupplier.shortRange (0 to 2) to choose the line kind when a line has fewer
     * than three words.
     */
    private val nonRepeatingRNDSelector: RandomPicker
    /**
     * Draws from FontSetSupplier.mediumRange (0 to 3) to choose the line kind for lines of three
     * or more words.
     */
    private val elementRNDSelector: RandomPicker
    /**
     * Its lambda reads banderoles when a value is picked, not when the picker is built, so the
     * list assigned at the end of the constructor is the one used.
     */
    private val itemRNDSelector: PresetPicker
    lateinit var banderoles: List<FontDescriptor>

    /** The design under its asset id, with its own fonts and banderoles. */
    constructor(id: String) : this(TextDesignDefaults.parcel(id, ITEM, ITEM_LISTS))

    constructor(parcel: Parcel) : super(parcel) {
        val shortPicker = RandomPicker(FontSetSupplier.shortRange)
        pool.add(shortPicker)
        nonRepeatingRNDSelector = shortPicker
        val mediumPicker = RandomPicker(FontSetSupplier.mediumRange)
        pool.add(mediumPicker)
        elementRNDSelector = mediumPicker
        val banderolePicker = PresetPicker { banderoles }
        pool.add(banderolePicker)
        itemRNDSelector = banderolePicker
        insets.set(0.0f, 0.0f, 0.0f, 0.0f)
        spacing = 0.008333334f
        // This must come after super(parcel) to match writeToParcel, which writes the list after
        // the superclass state; the !! throws if the parcel has no list.
        banderoles = parcel.createTypedArrayList(FontDescriptor.CREATOR)!!
    }

    /**
     * Clearing the flag lets each new message place one banderole again.
     */
    override fun playTextMessage(text: String): LayoutResult {
        addPadding = false
        return super.playTextMessage(text)
    }

    final override fun clearFrameToTranslucent(): EffectSpec? {
        return null
    }

    /**
     * Uppercases after the superclass transform, using the default locale, so "hello" becomes
     * "HELLO" and the result can vary with locale rules.
     */
    final override fun transformText(text: String): String {
        return super.transformText(text).uppercase(Locale.getDefault())
    }

    override fun createLine(words: StringList, index: Int, size: Float, style: LayoutStyle): TextLine {
        // A two-word line takes this branch; a three-word line goes to the four-way choice below.
        return if (words.size < 3) {
            // 0 requests a banderole, and 1 or 2 give a plain line, so a banderole is never
            // forced.
            val type = when (nonRepeatingRNDSelector.nextInt()) {
                0 -> LINE_BANDEROLE
                1, 2 -> LINE_PLAIN
                else -> throw RuntimeException("Random out of range")
            }
            createLineOfType(words, type, size, style)
        } else {
            when (
                elementRNDSelector
                    .nextInt()
            ) {
                // Values 0 and 1 both give a SplitLine, differing only in the last argument; value
                // 2 requests a banderole, which still yields a plain line if one is already
                // placed.
                0 -> SplitLine(words, size, style, 2)

                1 -> SplitLine(words, size, style, 1)

                2 -> createLineOfType(
                    words,
                    LINE_BANDEROLE,
                    size,
                    style,
                )

                3 -> StandardLine(words, size, style)

                else -> throw RuntimeException("Random out of range")
            }
        }
    }

    /**
     * Any requested type becomes LINE_PLAIN once addPadding is set, so the second banderole
     * request in a layout returns a StandardLine.
     */
    open fun createLineOfType(words: StringList, type: Int, size: Float, style: LayoutStyle): StandardLine {
        // Only one banderole per layout; later requests fall back to a plain line.
        return when (if (addPadding) LINE_PLAIN else type) {
            LINE_PLAIN -> StandardLine(words, size, style)
            LINE_BANDEROLE -> {
                // The flag is set before the line is built, so later calls in the same layout fall
                // back to plain lines.
                addPadding = true
                val banderole = itemRNDSelector.next() as FontDescriptor
                val align = Paint.Align.CENTER
                // The banderole's own fontId is resolved through the default font's asset config,
                // replacing the caller's style font.
                val font = findAsset(defaultFont.value, FontSpec::class, banderole.fontId) as FontSpec
                val banderoleStyle = LayoutStyle(font, align, 22)
                val image = banderole.image
                val bounds = FloatRect.copyOf(banderole.bounds)
                // The stored bounds are multiplied by the line size before the bitmap line is
                // built.
                bounds.scale(size)
                BitmapLine(words, size, banderoleStyle, image, bounds, null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The write order, superclass state then banderoles, must match the read order in the parcel
     * constructor.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeTypedList(banderoles)
    }

    companion object {
        const val LINE_PLAIN = 1
        const val LINE_BANDEROLE = 2

        /**
         * The id constructor passes this font id list to TextDesignDefaults.parcel.
         */
        @JvmField
        val ITEM: List<String> = listOf("imgly_font_outfit_bold")

        /**
         * The id constructor passes these two descriptors as the default banderoles.
         */
        @JvmField
        val ITEM_LISTS: List<FontDescriptor> = listOf(FontDescriptor.PRIMARY, FontDescriptor.SECONDARY)

        @JvmField
        val CREATOR: Parcelable.Creator<BanderoleTextLayer> = LayoutCreator(0)
    }
}
