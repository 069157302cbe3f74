package editor

/**
 * The changes of one video clip's part list ([VideoClip.partList]).
 */
class ScopeBase
