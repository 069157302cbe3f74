package app.config

import app.core.OptionSource

/** A set of options and their values. */
class OptionConfig(private val options: Map<Any, Any?>) : OptionSource {
    override fun retrieve(option: Any): Any? = options[option]

    companion object {
        /** The consumer that a new session is handed to. */
        @JvmField
        val CONSUMER_OPTION: Any = "session.consumer"
    }
}
