package ly.img.android.pesdk.backend.opengl.programs

/** The Gaussian focus: the whole image blurred by the full radius. */
class GlProgramGaussianBlur : GlProgramFocusBlur("    return 1.0;")
