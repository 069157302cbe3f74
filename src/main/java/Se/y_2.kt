package Se

/** The camera fallback's top padding in dp (CameraContent): given by nothing, 0. */
object y_2 {
    @JvmField
    val a: Float = 0f
}
