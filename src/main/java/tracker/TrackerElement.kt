package tracker

/** A drawn part of a sticker's handle frame; [useInvertedColor] draws it in the design's colour. */
open class TrackerElement {
  @JvmField var inverted = false
  @JvmField var useInvertedColor = false
}

/** A handle of the frame that a touch can grab: its [type] and its position in image coordinates. */
open class TouchHandle(@JvmField val type: Int) : TrackerElement() {
  val position = FloatArray(2)
}

/** The corner handle that scales and rotates the sticker. */
class TransformHandle : TouchHandle(TouchTracker.TRANSFORM_HANDLE)
