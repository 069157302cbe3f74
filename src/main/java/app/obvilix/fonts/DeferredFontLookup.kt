package app.obvilix.fonts

import app.assets.findAsset
import app.sticker.config.FontSpec
import kotlin.jvm.internal.Lambda
import ly.img.android.pesdk.backend.model.state.AssetConfig

/**
 * Deferred lookup bound to a [TextLayout]. The [kind] constant selects whether it
 * returns the bound AssetConfig or the layout's fonts.
 */
class DeferredFontLookup(
    @JvmField val owner: TextLayout,
    @JvmField val kind: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * Kind 0 requires textStyle to be bound first, or it throws. Kind 1 and any unknown kind
     * resolve fonts instead.
     */
    override fun invoke(): Any = when (kind) {
        KIND_FONT_OBJECT -> {
            val handler = owner.textStyle
                ?: throw RuntimeException("You have to call bindStateHandler before you can render the layout")
            handler.get(AssetConfig::class.java) as AssetConfig
        }
        KIND_FONT_ARRAY -> resolveFonts()
        else -> resolveFonts()
    }

    /**
     * Kind 1 maps each entry of words to a FontSpec in order, so empty words give an empty array.
     * Any other kind delegates to getFonts.
     */
    fun resolveFonts(): Array<FontSpec> = when (kind) {
        // Resolves every font id of the layout through the asset config.
        KIND_FONT_ARRAY -> Array(owner.words.size) { i ->
            findAsset(owner.defaultFont.value, FontSpec::class, owner.words[i]) as FontSpec
        }
        else -> owner.getFonts()
    }

    companion object {
        const val KIND_FONT_OBJECT = 0
        const val KIND_FONT_ARRAY = 1
    }
}
