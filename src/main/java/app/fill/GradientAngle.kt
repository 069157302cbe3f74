package app.fill

/**
 * A linear gradient's angle in degrees, from its start point to its end point: the value of
 * LinearGradientFill's lazyShader (case 22 of the merged BranchingFunction in the first commit).
 */
class GradientAngle(val target: LinearGradientFill) : Function0<Any?> {
    override fun invoke(): Any? {
        val angle = Math.toDegrees(
            Math.atan2(
                (target.endPointY - target.startPointY).toDouble(),
                (target.endPointX - target.startPointX).toDouble(),
            ),
        ).toFloat()
        // atan2 gives degrees in (-180, 180], and this maps them to [0, 360). For example,
        // dy = -1 and dx = 0 gives -90, which becomes 270.
        return if (angle < 0) angle + 360 else angle
    }
}
