package app.sticker.config

/**
 * An asset that holds several entries (the variants of a sticker list).
 */
interface EditableInputConnection {
    fun size(): Int
}
