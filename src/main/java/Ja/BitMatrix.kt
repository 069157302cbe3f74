package Ja

// Binding (README, "Library names"): ZXing's BitMatrix.c(left, top, width, height) is
// setRegion.

import com.google.zxing.common.BitMatrix


fun BitMatrix.c(left: Int, top: Int, width: Int, height: Int) = setRegion(left, top, width, height)
