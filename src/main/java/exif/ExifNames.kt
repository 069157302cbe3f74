package exif

import androidx.exifinterface.media.ExifInterface

// Binding: androidx ExifInterface, as ImageTask's decoder reads the orientation.

/** getAttributeInt(tag, defaultValue), called with the default first. */
fun ExifInterface.attributeInt(defaultValue: Int, tag: String): Int = getAttributeInt(tag, defaultValue)

fun ExifInterface.rotationDegrees(): Int = getRotationDegrees()
