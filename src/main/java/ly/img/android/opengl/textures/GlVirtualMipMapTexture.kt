package ly.img.android.opengl.textures

import app.video.program.GlProgramShapeDraw
import app.video.texture.GlFrameBufferTexture

/**
 * A pyramid of up to eight frame buffer layers, each half the size of the one before, padded by a
 * border: the focus blur's source and intermediate. textureUnits holds four ints a layer (padded
 * width, padded height, one side's padding, both sides' padding). slotsX is the base padding,
 * slotsZ the levels asked for, activeCount the layers built; widthHint and heightHint are the
 * unpadded size of the first layer, scaleX and scaleY the source units per output pixel.
 */
class GlVirtualMipMapTexture {
    var scaleX = 1f
    var scaleY = 1f
    var slotsX = 0
    var slotsZ = 0
    var activeCount = 1
    var widthHint = 1
    var heightHint = 1
    val textureUnits = IntArray(MAX_LAYERS * 4)
    val textures = Array(MAX_LAYERS) { GlFrameBufferTexture(1, 1) }

    /** Draws a texture over the whole of the bound layer. */
    val renderer = LayerRenderer()
    val matrixHolder = GlProgramShapeDraw()

    /** begin(program) puts the copy program in use, draw() covers the bound frame buffer with its texture. */
    class LayerRenderer {
        private var program: GlProgramShapeDraw? = null

        fun begin(program: GlProgramShapeDraw) {
            this.program = program
            program.begin()
        }

        fun draw() {
            program?.end()
        }

        fun end() {
            program = null
        }
    }

    companion object {
        const val MAX_LAYERS = 8
    }
}
