package app.swipe

/**
 * The swipe anchors and thresholds that app.swipe.ComposeLambda's kind 0 hands to its box
 * (com.bumptech.glide.e_2.a); no line reads a member of either.
 */
class SwipeAnchors

class SwipeThresholds
