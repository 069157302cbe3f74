package app.transactions

/** An app's document store: a document by its path. */
interface AppRef {
    fun document(path: String): Any?
}
