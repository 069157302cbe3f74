package ly.img.android.pesdk.ui.panels.item

/** The name that Kotlin callers give [BranchingFunction] (Java callers are pointed at it). */
typealias Y_2 = BranchingFunction
