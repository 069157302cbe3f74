package app.slider

/** Which ends of the crop ruler's range the drag reaches: an excluded end is pulled in by the padding. */
enum class EditAction {
    RangeInclusiveInclusive,
    RangeInclusiveExclusive,
    RangeExclusiveInclusive,
    RangeExclusiveExclusive,
}
