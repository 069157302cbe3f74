package ly.img.android.pesdk.utils

/**
 * The signals an export hands the GL supervisor (ThreadUtils.glSupervisorInstance.a): f, the
 * export is done. Y: the font file loader's default callback after a copy (it does nothing).
 */
enum class e_2 {
  f;

  companion object {
    @JvmField
    val Y: (Any?) -> Unit = { }
  }
}
