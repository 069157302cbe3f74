package app.effects

import app.scene.assets.EffectKind
import app.scene.assets.EffectType
import app.state2.EffectCategory

/** Which editor panel an effect kind belongs to, by its type. */
object BlockKindRegistry {
    /**
     * The filters are the "..._filter" types (LUT, duotone); the adjustments have a panel of
     * their own (null); every other effect is an fx effect.
     */
    fun kindOf(kind: EffectKind): EffectCategory? = when {
        kind.path.endsWith("_filter") -> EffectCategory.Filter
        kind === EffectType.adjustments -> null
        else -> EffectCategory.FxEffect
    }
}
