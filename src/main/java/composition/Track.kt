package composition

/**
 * One clip of the video composition, in play order; the composition settings hold them.
 */
interface Track
