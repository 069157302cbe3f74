/*
 * Extends the native decoder with a rotation read from the image's EXIF orientation tag, computed
 * on the first request and kept in exifRotation. getRotation maps the tag to 0, 90, 180 or 270
 * degrees. fixExifRotation copies that value into rotationFix, so the parent's decodeAsBitmap
 * rotates each decoded bitmap. The parent's decodeSize reports the same rotation in the Dimensions
 * it returns for URI sources.
 */
package ly.img.android.pesdk.backend.decoder.system;

import android.content.res.Resources;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.annotation.Keep;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoder that reads the image rotation from the EXIF orientation
 * and keeps it for later calls.
 */
@Keep
public class NativeSupportedDecoderWithExifRotation extends NativeSupportedDecoder {

  /**
   * -1 means the tag has not been read yet. Any result, including 0 after a failure, is stored, so
   * later calls skip reading the stream again.
   */
  private int exifRotation = -1;

  @Keep
  public NativeSupportedDecoderWithExifRotation(Resources resources, int resID) {
    super(resources, resID);
  }

  @Keep
  public NativeSupportedDecoderWithExifRotation(Resources resources, Uri uri) {
    super(resources, uri);
  }


  @Override
  public void fixExifRotation() {
    rotationFix = getRotation();
  }

  @Override
  public int getRotation() {
    if (exifRotation == -1) {
      int result = 0;
      try {
        InputStream inputStream = getInputStream();

        try {
          ExifInterface exif = new ExifInterface(inputStream);
          int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
          // Mirrored orientations map to the rotation they share, and the flip itself is not
          // applied; for example, TRANSPOSE gives 90. Other values, such as NORMAL,
          // FLIP_HORIZONTAL or UNDEFINED, leave 0.
          switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
              result = 90;
              break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
              result = 180;
              break;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
              result = 270;
              break;
          }
        } catch (Exception e) {
          // Any failure to parse the EXIF data counts as no rotation.
          result = 0;
        }

        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      } catch (FileNotFoundException e) {
        result = 0;
      }
      exifRotation = result;
    }
    return exifRotation;
  }
}
