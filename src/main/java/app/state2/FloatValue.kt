package app.state2

import adjustments.AdjustmentValue

/** An effect setting's plain value (FloatEmitter kinds 0 and 1: intensity, scale). */
data class FloatValue(val value: Float) : AdjustmentValue

/** An effect setting's value in whole steps (FloatEmitter's other kinds: steps). */
data class ScaledValue(val value: Int) : AdjustmentValue
