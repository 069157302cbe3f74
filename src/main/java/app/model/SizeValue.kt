package app.model

/** The size of a prepared line of a text design, in the design's 1000-unit frame. */
class SizeValue(@JvmField var width: Float, @JvmField var height: Float)
