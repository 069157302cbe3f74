package ly.img.android.pesdk.ui.custom

import androidx.fragment.app.Fragment

/**
 * The content of a custom audio category: an app's own audio picker, which the audio gallery shows
 * in its custom container when the category's CustomAudioItem (which names the class) is picked.
 */
abstract class CustomAudioFragment : Fragment()
