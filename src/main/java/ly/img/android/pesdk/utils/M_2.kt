package ly.img.android.pesdk.utils

/** The lambda of several uses that FunctionAdapter holds, under the name its callers import. */
typealias M_2 = FunctionAdapter
