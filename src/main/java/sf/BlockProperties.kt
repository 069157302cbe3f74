package sf

import app.editor.engine.AdjustmentState
import app.editor.engine.AdjustmentType
import app.scene.assets.EffectType
import app.scene.assets.TypedId
import app.state2.FloatSource
import ly.img.android.pesdk.ui.R

// The editor's block property model (shared): a property of a kind (effect or blur), its default,
// and the value a block holds for it.

/** A property's default: a float, a boolean or a colour. */
sealed class PropertyDefault

class h_2(@JvmField val c: Float) : PropertyDefault()

class g_2(@JvmField val c: Boolean) : PropertyDefault()

/** A colour default: the packed Compose colour. */
class f_2(@JvmField val a: Long) : PropertyDefault()

/**
 * The properties that the property sheets offer (the adjustments sheet's Adjustment), each with its
 * kind (a), default (c), engine key (d), label and kind of value: the adjustments effect's
 * properties, one for each of the adjustments that the editor names (AdjustmentTool).
 */
enum class j_2(
    @JvmField val a: TypedId,
    @JvmField val c: PropertyDefault,
    @JvmField val d: String,
    val nameRes: Int,
    val type: AdjustmentType,
) : FloatSource {
    BRIGHTNESS("brightness", R.string.adjustment_brightness),
    SATURATION("saturation", R.string.adjustment_saturation),
    CONTRAST("contrast", R.string.adjustment_contrast),
    GAMMA("gamma", R.string.adjustment_gamma),
    CLARITY("clarity", R.string.adjustment_clarity),
    EXPOSURE("exposure", R.string.adjustment_exposure),
    SHADOWS("shadows", R.string.adjustment_shadows),
    HIGHLIGHTS("highlights", R.string.adjustment_highlights),
    BLACKS("blacks", R.string.adjustment_blacks),
    WHITES("whites", R.string.adjustment_whites),
    TEMPERATURE("temperature", R.string.adjustment_temperature),
    SHARPNESS("sharpness", R.string.adjustment_sharpness);

    /** An adjustment of the adjustments effect: a float from -1 to 1, 0 (none) by default. */
    constructor(name: String, nameRes: Int) :
        this(EffectType.adjustments, h_2(0f), "effect/adjustments/$name", nameRes, AdjustmentType.Float(-1f..1f))
}

// A property's value and a property with the value a block holds for it are the adjustments sheet's
// AdjustmentState.Value and AdjustmentState.

typealias d_2 = AdjustmentState.Value

typealias c_2 = AdjustmentState.Value.Float

typealias b_2 = AdjustmentState.Value.Boolean

/** A colour value: the packed Compose colour. */
typealias a_2 = AdjustmentState.Value.Color

typealias e_2 = AdjustmentState
