/*
 * Places a clock-sticker image line above the text lines, choosing one of three digit icons for
 * each arrangement. Lines with a total length under 4 switch the style's font to Rasa regular.
 * Lines under 13 can become a banderole when a FlagPicker draw says so and the inherited
 * addPadding shows none is placed yet. Both pickers go into the inherited pool.
 */
package app.obvilix.fonts

import android.os.Parcel
import android.os.Parcelable
import app.assets.findAsset
import app.paths.StringList
import app.sticker.config.FontSpec
import app.obvilix.line.TextLine
import app.obvilix.random.FlagPicker
import app.obvilix.random.PresetPicker
import app.obvilix.style.LayoutStyle
import ly.img.android.pesdk.backend.decoder.ImageSource
import sticker.ClockStickerSingle

class RasaTextLayer : HandycheeraLayout {
    val assetList: List<ImageSource>
    private val mExportPresetBitmapSequence: PresetPicker
    private val mRemoveBrandingAutomatically: FlagPicker

    /** The design under its asset id, with its own fonts and banderoles. */
    constructor(id: String) : this(TextDesignDefaults.parcel(id, FONT_IDS, HandycheeraLayout.FONT_TYPES))

    /**
     * assetList is assigned before the picker is built, and the picker's lambda reads it when a
     * value is picked.
     */
    constructor(parcel: Parcel) : super(parcel) {
        insets.set(0.0f, 0.0f, 0.0f, 0.0f)
        assetList = listOf(
            ClockStickerSingle.ICON_DIGIT_LEFT,
            ClockStickerSingle.ICON_DIGIT_MIDDLE,
            ClockStickerSingle.ICON_DIGIT_RIGHT,
        )
        val imagePicker = PresetPicker { assetList }
        pool.add(imagePicker)
        mExportPresetBitmapSequence = imagePicker
        val flagPicker = FlagPicker(2, 1)
        pool.add(flagPicker)
        mRemoveBrandingAutomatically = flagPicker
    }

    override fun arrangeLines(
        lines: ArrayList<StringList>,
        size: Float,
    ): ArrayList<TextLine> {
        // One icon is drawn per arrangeLines call, so all lines of a layout share one image.
        val source = mExportPresetBitmapSequence
            .next() as ImageSource
        // The second argument is half of size, for example 100 when size is 200.
        val base: TextLine = ClockStickerSingle(
            size,
            0.5f * size,
            source,
            true,
        )
        // The image line is prepared before it is inserted ahead of the lines from
        // super.arrangeLines.
        base.prepare()
        val func =
            super.arrangeLines(lines, size)
        // The image line always goes first.
        func.add(0, base)
        return func
    }

    override fun createLine(words: StringList, index: Int, size: Float, style: LayoutStyle): TextLine {
        val length = words.totalLength()
        if (length < 4) {
            // This changes the passed style in place, so the Rasa font also reaches the line built
            // by createLineOfType or super.createLine below.
            style.font = findAsset(
                defaultFont.value,
                FontSpec::class,
                "imgly_font_rasa_regular",
            ) as FontSpec
        }
        // The flag is drawn on every call, even when length or addPadding already rule out a
        // banderole, so the picker advances once per line.
        val promptToAskIfNeeded = mRemoveBrandingAutomatically
            .next()
        // All three conditions must hold. A line of length 12 with no banderole yet and a true
        // flag becomes a banderole; at length 13 it always goes to the superclass.
        return if (length < 13 && !addPadding && promptToAskIfNeeded) {
            createLineOfType(
                words,
                BanderoleTextLayer.LINE_BANDEROLE,
                size,
                style,
            )
        } else {
            super.createLine(words, index, size, style)
        }
    }

    companion object {
        @JvmField
        val FONT_IDS: List<String> = listOf("imgly_font_allison_regular", "imgly_font_rasa_regular")

        @JvmField
        val CREATOR: Parcelable.Creator<RasaTextLayer> = LayoutCreator(4)
    }
}
