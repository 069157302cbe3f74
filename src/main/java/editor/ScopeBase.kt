package editor

/**
 * The changes of one video clip's part list ([VideoClip.partList]).
 */
class ScopeBase {
    /**
     * A part of [clip] changed its bounds (offset or duration): the composition that holds the clip
     * tells its listeners that its part list changed.
     */
    fun onPartChanged(clip: VideoClip) {
        clip.settings?.dispatchEvent("VideoCompositionSettings.VIDEO_LIST_CHANGED", false)
    }
}
