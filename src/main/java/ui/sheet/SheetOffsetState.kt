package ui.sheet

/** The sheet's state as EditorActionLambda kind 7 reads its offset. */
typealias SheetOffsetState = ValueHolder
