package app.imaging

/**
 * An item that app.adapters.FunctionAdapter kind 9 is asked about: the item passes when no filter is
 * set. No caller reads a member of it.
 */
class Item
