package options

/** Filled by an options callback (app.lambda.SwitchLambda, kind 1): whether the options are enabled and their source. */
class OptionsBuilder {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var source: Any? = null
}

/** Options for [host] over [range], from a builder's source and enabled flag. */
class Options(val source: Any?, val enabled: Boolean, val host: OptionsHost, val range: IntRange)

/** What options are made for. */
interface OptionsHost
