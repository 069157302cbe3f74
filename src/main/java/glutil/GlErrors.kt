package glutil

// Join: GL error checks are graphics.GlErrors'.
object GlErrors {
    @JvmStatic
    fun check(operation: String) = graphics.GlErrors.check(operation)
}
