/*
 * The rect and the program are made by setup delegates when the layer is set up, so glSetup has
 * nothing left to do. Each draw binds the program to the rect, draws it and unbinds it.
 */
package ly.img.android.pesdk.backend.layer

import app.editor.config2.GlProgram
import app.editor.config2.GlRect
import app.editor.config2.VertexShader
import app.settings.StateHandler
import gl.FragmentShader
import ly.img.android.pesdk.backend.layer.base.GlLayerBase
import ly.img.android.pesdk.backend.layer.base.SetupDelegate
import ly.img.android.pesdk.utils.TouchGesture
import request.RenderRequest

/**
 * A layer that shows where the image is transparent: a grey and white checkerboard of 16 pixel
 * cells covering the request.
 */
class TransparencyGridLayer(stateHandler: StateHandler) : GlLayerBase(stateHandler) {
    private val gridRect: GlRect by SetupDelegate(this, ::GlRect)
    private val gridProgram: GlProgram by SetupDelegate(this) {
        object : GlProgram(VertexShader(VERTEX_SHADER), FragmentShader(FRAGMENT_SHADER)) {}
    }

    /**
     * The grid covers the request, not the crop.
     */
    override fun isRelativeToCrop() = false

    override fun glSetup() = true

    /**
     * Bind, draw, then unbind, in that order.
     */
    override fun onDrawLayer(requested: RenderRequest) {
        gridRect.glDrawOnto(gridProgram)
        gridRect.glDraw()
        gridRect.glUnbind()
    }

    override fun onMotionEvent(touchGesture: TouchGesture) {
    }

    private companion object {
        /**
         * Positions pass through unchanged; the texture coordinate is declared but unused.
         */
        const val VERTEX_SHADER = "attribute vec4 a_position;\nattribute vec4 a_texCoord;\n" +
            "void main() {\n  gl_Position = a_position;\n}\n"
        /**
         * Cell parity picks the shade: fragment (20, 5) lies in cell (1, 0), parity 1, so it is
         * white (1.0); cell (0, 0) is grey (0.8).
         */
        const val FRAGMENT_SHADER = "precision mediump float;\nvoid main() {\n" +
            "  vec2 cell = floor(gl_FragCoord.xy / 16.0);\n" +
            "  float light = mod(cell.x + cell.y, 2.0);\n" +
            "  gl_FragColor = vec4(vec3(mix(0.8, 1.0, light)), 1.0);\n}\n"
    }
}
