package decode

import coil.decode.Decoder
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options

/**
 * The project's BitmapFactory decoder for Coil: its decode is ImageTask kind 4 (bounds pass,
 * EXIF orientation by [exifPolicy], sampling and scaling to the requested size).
 */
class BitmapDecoder(
    val source: ImageSource,
    val options: Options,
    val exifPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE
) : Decoder {
    override suspend fun decode(): DecodeResult = app.imaging.ImageTask(this, 4).invoke() as DecodeResult
}
