package ly.img.android.pesdk.backend.opengl.programs

/** The radial focus: sharp within u_size of the centre (u_startPosition), fully blurred u_gradientSize further out. */
class GlProgramRadialBlur : GlProgramFocusBlur(
    "    return clamp((distance(p, u_startPosition) - u_size) / max(u_gradientSize, 0.0001), 0.0, 1.0);"
)
