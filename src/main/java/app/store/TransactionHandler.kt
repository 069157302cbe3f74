package app.store

/** A transaction: reads a document within it. */
interface TransactionHandler {
    fun get(document: Any?): Any?
}
