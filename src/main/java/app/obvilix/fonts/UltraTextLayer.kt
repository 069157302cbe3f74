/*
 * Lays out uppercased text inside 0.1 insets on every side, with each line built as a
 * StandardLine. pickFont takes fonts from the inherited fontPicker but allows the Petit Formal
 * script font only once per layout and swaps later picks for Bungee Inline. playTextMessage resets
 * that once-only flag for each message. Lines set in the script font get lowercase words, and each
 * frame-effect request draws a new EffectSpec from a picker fed by fontPackSupplier.
 */
package app.obvilix.fonts

import android.os.Parcel
import android.os.Parcelable
import app.assets.findAsset
import app.graphics.EffectSpec
import app.model.LayoutResult
import app.paths.StringList
import app.sticker.config.FontSpec
import app.obvilix.line.StandardLine
import app.obvilix.line.TextLine
import app.obvilix.random.ObjectPicker
import app.obvilix.style.LayoutStyle
import java.util.Locale

open class UltraTextLayer : TextLayout {
    /**
     * Set after the script font is first picked in a layout, and cleared by playTextMessage.
     */
    private var enforceBaseline: Boolean = false
    private val entityUtil5: ObjectPicker

    /** The design under its asset id, with its own fonts. */
    constructor(id: String) : this(TextDesignDefaults.parcel(id, FONT_IDS))

    constructor(parcel: Parcel) : super(parcel) {
        spacing = 0.025f
        val insets = this.insets
        insets.setTop(0.1f)
        insets.setLeft(0.1f)
        insets.setBottom(0.1f)
        insets.setRight(0.1f)
        // fontPackSupplier returns GraphicsDefaults.DEFAULTS, which this picker draws from.
        val effectPicker = ObjectPicker(FontSetSupplier.fontPackSupplier)
        pool.add(effectPicker)
        entityUtil5 = effectPicker
    }

    final override fun pickFont(index: Int, words: StringList): FontSpec {
        // For example, the first script-font pick in a layout sets the flag and returns the script
        // font; a second one returns Bungee Inline.
        val font = fontPicker.next() as FontSpec
        // The script font is used at most once per layout.
        if (font.id == "imgly_font_petit_formal_script") {
            if (enforceBaseline) {
                return findAsset(
                    defaultFont.value,
                    FontSpec::class,
                    "imgly_font_bungee_inline",
                ) as FontSpec
            }
            enforceBaseline = true
        }
        return font
    }

    final override fun playTextMessage(text: String): LayoutResult {
        enforceBaseline = false
        return super.playTextMessage(text)
    }

    override fun clearFrameToTranslucent(): EffectSpec? {
        // Each call draws the next value, so repeated calls can give different effects.
        return entityUtil5
            .next() as EffectSpec
    }

    final override fun transformText(text: String): String {
        return super.transformText(text).uppercase(Locale.getDefault())
    }

    final override fun createLine(words: StringList, index: Int, size: Float, style: LayoutStyle): TextLine {
        // Only script-font lines are lowercased; lines in any other font keep the words as given.
        val lineWords = if (style.font.id == "imgly_font_petit_formal_script") {
            words.lowercaseAll()
        } else {
            words
        }
        return StandardLine(lineWords, size, style)
    }

    companion object {
        @JvmField
        val FONT_IDS: List<String> = listOf(
            "imgly_font_ultra",
            "imgly_font_bungee_inline",
            "imgly_font_petit_formal_script",
        )

        @JvmField
        val CREATOR: Parcelable.Creator<UltraTextLayer> = LayoutCreator(5)
    }
}
