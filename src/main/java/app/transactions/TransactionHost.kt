package app.transactions

import app.store.TransactionHandler

/** The transactions in progress, by id. */
class TransactionHost {
    @JvmField val transactionHandlers: MutableMap<String, TransactionHandler> = HashMap()

    companion object {
        /** The document store of an app. */
        @JvmStatic
        fun instanceFor(app: AppRef): AppRef = app
    }
}
