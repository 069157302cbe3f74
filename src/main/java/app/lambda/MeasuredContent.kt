package app.lambda

/** Content whose measured size (in pixels) a size lambda reads (SwitchLambda, kind 16). */
fun interface MeasuredContent {
    fun measuredSize(): Int
}
