package Ja

// Binding (README, "Library names"): ZXing's BitMatrix under the obfuscated name Ja.b_2;
// c(left, top, width, height) is setRegion.

import com.google.zxing.common.BitMatrix

typealias b_2 = BitMatrix

fun BitMatrix.c(left: Int, top: Int, width: Int, height: Int) = setRegion(left, top, width, height)
