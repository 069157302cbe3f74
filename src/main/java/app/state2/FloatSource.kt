package app.state2

/** The effect adjustment that an effect-settings change is for (ChangeEffectSettings). */
interface FloatSource
