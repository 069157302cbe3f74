package app.imaging

/**
 * The filter of app.adapters.FunctionAdapter kind 9: while none is set (null), every item passes. No
 * caller reads a member of it.
 */
class Filter
