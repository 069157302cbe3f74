package ly.img.android.pesdk.utils

/**
 * The signals an export hands the GL supervisor (ThreadUtils.glSupervisorInstance.a): f, the
 * export is done.
 */
enum class e_2 {
  f
}
