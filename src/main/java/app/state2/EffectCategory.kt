package app.state2

/** The editor's effect panels an effect kind belongs to (BlockEditHandler): filters or fx effects. */
enum class EffectCategory {
    Filter,
    FxEffect,
}
