package adjustments

/**
 * The adjustment options panel's state (AdjustmentOptions): which sliders an effect shows and
 * their values.
 */
sealed interface AdjustmentState

/** Steps (3 to 12) and intensity (0 to 1). */
data class StepAdjustment(val steps: Float, val intensity: Float) : AdjustmentState

/** Scale (0.1 to 30). */
data class ScaleAdjustment(val scale: Float) : AdjustmentState

/** Steps (3 to 12) and scale (0.1 to 1). */
data class StepScaleAdjustment(val steps: Float, val scale: Float) : AdjustmentState

/** Intensity (0 to 1). */
data class IntensityAdjustment(val intensity: Float) : AdjustmentState
