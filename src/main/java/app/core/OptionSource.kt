package app.core

/** Gives the value of an option, or null when it holds none. */
interface OptionSource {
    fun retrieve(option: Any): Any?
}
