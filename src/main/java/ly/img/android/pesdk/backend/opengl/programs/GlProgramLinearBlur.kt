package ly.img.android.pesdk.backend.opengl.programs

/** The linear focus: sharp before the start (the centre), fully blurred at the end, along the line from one to the other. */
class GlProgramLinearBlur : GlProgramFocusBlur(
    "    vec2 axis = u_endPosition - u_startPosition;\n" +
        "    return clamp(dot(p - u_startPosition, axis) / max(dot(axis, axis), 0.0001), 0.0, 1.0);"
)
