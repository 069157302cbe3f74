package ly.img.android.pesdk.utils

/**
 * A clip of the video composition ([editor.VideoClip]).
 */
interface i_2
