/*
 * Release callback that calls release() on the AudioSourcePlayer it is passed.
 */
package ly.img.android.pesdk.backend.operator.rox

import ly.img.android.pesdk.backend.decoder.sound.AudioSourcePlayer

internal object AudioPlayerReleaser : Function1<AudioSourcePlayer, Unit> {
    override operator fun invoke(player: AudioSourcePlayer) {
        player.release()
    }
}
