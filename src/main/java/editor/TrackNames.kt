package editor

/** The composition operation's name for a clip of the composition. */
typealias Track = VideoClip
