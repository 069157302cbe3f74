/*
 * Builds an object for a video composition operation, chosen by id. Id 0 gives an
 * AudioSourcePlayer over the composition's PCM data. Any other id gives an array of two ScopeBase
 * objects built from the same operation.
 */
package ly.img.android.pesdk.backend.operator.rox

import ly.img.android.pesdk.backend.decoder.sound.AudioCompositionPCMData
import ly.img.android.pesdk.backend.decoder.sound.AudioSourcePlayer

internal class AudioPlayerFactory(
        val our: RoxVideoCompositionOperation,
        val id: Int
) : Function0<Any> {

    override fun invoke(): Any = when (id) {
        0 -> AudioSourcePlayer(
                our.stateHandler,
                AudioCompositionPCMData(our.stateHandler),
                true,
                true
        )
        else -> Array(2) { ScopeBase(our) }
    }
}
