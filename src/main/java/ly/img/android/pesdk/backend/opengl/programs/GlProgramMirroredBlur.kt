package ly.img.android.pesdk.backend.opengl.programs

/** The mirrored focus: a sharp band u_size either side of the axis through both positions, blurred u_gradientSize further out. */
class GlProgramMirroredBlur : GlProgramFocusBlur(
    "    vec2 axis = normalize(u_endPosition - u_startPosition);\n" +
        "    vec2 d = p - u_startPosition;\n" +
        "    float fromAxis = abs(d.x * axis.y - d.y * axis.x);\n" +
        "    return clamp((fromAxis - u_size) / max(u_gradientSize, 0.0001), 0.0, 1.0);"
)
