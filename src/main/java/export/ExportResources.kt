package export

import app.video.program.GlProgramShapeDraw
import app.video.texture.GlFrameBufferTexture
import programs.GlProgramShiftOrderAndConvertToYUV

/**
 * The GL resources that the JPEG saver draws its chunks with: two frame buffer textures (the chunk
 * being prepared and the preview of the progress), the program that draws a texture and the one that
 * turns a chunk into the encoder's YCbCr input.
 */
class ExportResources private constructor(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0, 1 -> GlFrameBufferTexture(1, 1)
        3 -> GlProgramShiftOrderAndConvertToYUV()
        else -> GlProgramShapeDraw()
    }

    companion object {
        @JvmField
        val PREPARE_TEXTURE = ExportResources(0)

        @JvmField
        val PREVIEW_TEXTURE = ExportResources(1)

        @JvmField
        val SHAPE_DRAW = ExportResources(2)

        @JvmField
        val COLOR_SHIFT_PROGRAM = ExportResources(3)

        /**
         * The saver's one-time export setup (RoxSaverJPEG's exportInit). The native JPEG writer's
         * library is named nowhere in the project, so there is nothing to load: it does nothing.
         */
        @JvmField
        val EXPORT_INIT: () -> Unit = {}
    }
}
