package app.holder

// The media source list stand-in (`stubs/I2/h0_2.java`) under another name (`collector` is its
// analytics collector, in activity/DispatchNames.kt).
typealias HolderBase = I2.h0_2
