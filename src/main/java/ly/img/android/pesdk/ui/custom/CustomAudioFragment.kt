package ly.img.android.pesdk.ui.custom

import androidx.fragment.app.Fragment

/**
 * The content of a custom audio category: an app's own audio picker, which the audio gallery shows
 * in its custom container when the category's CustomAudioItem (which names the class) is picked.
 */
abstract class CustomAudioFragment : Fragment() {
    /** The gallery closes: the picker lets go of what it plays or holds. */
    open fun release() {}

    /** A track of the gallery was picked: the picker stops its own playback. */
    open fun pauseAudio() {}

    /** Follows [pauseAudio] when a gallery track is picked: the picker may play again. */
    open fun playAudio() {}
}
