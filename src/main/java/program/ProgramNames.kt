package program

// Binding: the layers' GL programs under the names that their factories use.

typealias GlStickerProgram = programs.GlProgramStickerDraw
