package app.editor.engine

/**
 * A float tensor of the engine's tensor helpers: its shape and its row-major data, [capacity]
 * floats (the product of the shape's dimensions).
 */
class EditableInputConnection(var shape: IntArray) {
    var capacity: Int = sizeOf(shape)

    var data: FloatArray = FloatArray(capacity)

    companion object {
        /** The number of elements of a tensor of this shape. */
        fun sizeOf(shape: IntArray): Int = shape.fold(1) { size, dimension -> size * dimension }
    }
}
