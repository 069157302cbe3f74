/*
 * Identity function object that returns the given ByteBuffer unchanged.
 */
package engine.nativecalls

import java.nio.ByteBuffer

object ByteBufferCheck : (ByteBuffer) -> ByteBuffer {
    override fun invoke(it: ByteBuffer): ByteBuffer {
        return it
    }
}
