package filters

/**
 * A holder of a list of filter entries: pesdk utils' FunctionAdapter kind 4 gives the filter
 * adjustments icon only while [items] is not empty.
 */
interface ListHolder {
    val items: List<*>
}
