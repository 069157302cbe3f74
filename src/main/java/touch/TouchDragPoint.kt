package touch

/** A handle of a [TouchController]: its kind and its position in stage coordinates. */
class TouchDragPoint(@JvmField val kind: Int) {
  @JvmField
  val position = FloatArray(2)
}
