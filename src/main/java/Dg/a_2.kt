package Dg

/**
 * The text sheet's font sizes, each with the engine's "text/fontSize" value that it stands for
 * (SdkUtils.fontSizeOf finds the entry of an engine value). The first commit names one entry, e:
 * the size that an engine value without an entry of its own falls back to, so it has no engine
 * value of its own. The sheet's other sizes are not in the first commit.
 */
enum class a_2(val a: Float) {
    e(Float.NaN),
}
