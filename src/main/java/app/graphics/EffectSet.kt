package app.graphics

/**
 * A text design's background effects, handed on with its layout (LayoutResult.effects); a design
 * without effects gives null.
 */
open class EffectSet

/** The Kotlin text designs' name for [EffectSet]. */
typealias EffectSpec = EffectSet
