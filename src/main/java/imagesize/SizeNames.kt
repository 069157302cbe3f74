package imagesize

// Binding: Coil's requested size (Size.ORIGINAL, width, height).
typealias Size = coil.size.Size
