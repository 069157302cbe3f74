package Bc

/** A marker that the barcode writer com.bumptech.glide.d_2 carries; the files call no member of it. */
interface a_2
