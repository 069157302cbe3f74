/*
 * A function object that returns a new GlStickerProgram on each call; INSTANCE is the shared
 * factory.
 */
package ly.img.android.pesdk.backend.layer

import program.GlStickerProgram

class OperationFactory : () -> GlStickerProgram {
    override fun invoke(): GlStickerProgram {
        return GlStickerProgram()
    }

    companion object {
        val INSTANCE = OperationFactory()
    }
}
