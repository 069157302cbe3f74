package adjustments

/** The value that an effect-settings change carries (ChangeEffectSettings): a plain or a scaled float. */
interface AdjustmentValue
