package Ha

import com.google.zxing.common.BitMatrix

/**
 * A barcode writer: j lays contents out in a width x height BitMatrix. ZXing's own Writer takes the
 * format as its BarcodeFormat; the files' writers take it as a number.
 */
interface d_2 {
    fun j(contents: String, format: Int, width: Int, height: Int, hints: Map<*, *>?): BitMatrix
}
