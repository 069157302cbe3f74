/*
 * Decodes bitmaps from a resource ID or a URI, trying a region decode first when a crop rect is
 * given and falling back to a full decode that is then cropped. Once region decoding has failed,
 * it is skipped for the rest of the object's life. decodeSize reads only the image bounds.
 * getDrawable builds a full-size drawable under a static lock and keeps it when the pixel count is
 * small. Subclasses supply the rotation through getRotation and rotationFix; decodeAsBitmap
 * applies that rotation to every result.
 */
package ly.img.android.pesdk.backend.decoder.system;

import geometry.Dimensions;

import app.matrix.FloatRect;
import app.matrix.PooledMatrix;
import geometry.PooledRect;

import license.AppContext;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.decoder.Decoder;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.RasterDecoder;

/**
 * Decodes images with {@link BitmapFactory} and {@link BitmapRegionDecoder}.
 * The drawable returned by {@link #getDrawable()} is cached for images with at most
 * {@link #maxCacheSize} pixels.
 */
@Keep
public class NativeSupportedDecoder extends RasterDecoder {

  private static int maxCacheSize;
  private static float density;

  static {
    density = AppContext.getAppResources().getDisplayMetrics().density;
    // This is a pixel count scaled by the square of the density: at density 2 it is 128*128*4 =
    // 65536, and at density 1.5 it is 16384*2.25 = 36864.
    maxCacheSize = (int) Math.ceil(128 * 128 * density * density);
  }

  /**
   * The lock is fair and static, so drawable creation is serialized across all instances, not per
   * object.
   */
  private static final Lock lock = new ReentrantLock(true);
  /**
   * Once this is set, later decodeAsBitmap calls go straight to the full decode.
   */
  private boolean regionDecodeNotWorking = false;
  private BitmapRegionDecoder regionDecoder;
  private Drawable drawable;
  /**
   * These are degrees applied after decoding. The value stays 0 in this class; a subclass sets it
   * in fixExifRotation.
   */
  protected int rotationFix = 0;


  @Keep
  public NativeSupportedDecoder(Resources resources, int resID) {
    super(resources, resID);
  }

  @Keep
  public NativeSupportedDecoder(Resources resources, Uri uri) {
    super(resources, uri);
  }

  @Override
  public void fixExifRotation() {
    // Nothing to do on Default
  }

  @Override
  public int getRotation() {
    // No rotation by default
    return 0;
  }

  private void destroyRegionDecoder() {
    if (regionDecoder != null) {
      regionDecoder.recycle();
    }
  }

  /**
   * The method is synchronized so that concurrent callers on one object create at most one region
   * decoder. The stream closes in the finally block even when newInstance throws.
   */
  private synchronized BitmapRegionDecoder getRegionDecoder() throws IOException {
    if (regionDecoder == null) {
      InputStream inputStream = getInputStream();
      try {
        regionDecoder = BitmapRegionDecoder.newInstance(inputStream, false);
      } finally {
        inputStream.close();
      }
    }
    return regionDecoder;
  }

  @Nullable
  @Override
  public Bitmap decodeAsBitmap(FloatRect rect, int sample) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = sample;
    options.inScaled = false;
    Bitmap image = null;

    // The region path runs only with a crop rect and while region decoding has not failed before.
    if (rect != null && !regionDecodeNotWorking) {
      try {
        Rect cropRect = PooledRect.obtain();
        rect.roundOut(cropRect); // Round outward so the region covers the whole rect
        // Test, if crop is in range
        BitmapRegionDecoder decoder = getRegionDecoder();
        // Only the sizes are compared, not the offset. For example, with an image of 100x80 and a
        // rect 120 wide, rect becomes null and the full image goes to fallbackCrop uncropped.
        if (cropRect.width() <= decoder.getWidth() &&
            cropRect.height() <= decoder.getHeight()) {
          // Decode only the requested region
          image = decoder.decodeRegion(cropRect, options);
        } else {
          // Region is larger than the image, decode the full image instead
          rect = null;
        }
        PooledRect.recycle(cropRect);
      } catch (IOException e) {
        e.printStackTrace();
        // An IOException while creating the region decoder falls back to the full decode.
        regionDecodeNotWorking = true;
      } catch (Exception e) {
        // Region decoding failed, fall back to cropping the full size image
        Log.i("PESDK", "Region decoding not possible", e);
        regionDecodeNotWorking = true;
      }
    }

    // The image is still null when no rect was given, region decoding is disabled or failed, or
    // the rect was too large.
    if (image == null) {
      switch (sourceType) {
        case RESOURCE: {
          Bitmap fullImage = BitmapFactory.decodeResource(getResources(), resourceId, options);
          image = Decoder.fallbackCrop(fullImage, rect, sample);
          // fallbackCrop may hand back the same bitmap, so the source is recycled only when a new
          // one was made.
          if (image != fullImage) {
            fullImage.recycle();
          }
          break;
        }
        case URI: {
          try {
            InputStream inputStream = getInputStream();
            Bitmap fullImage = BitmapFactory.decodeStream(inputStream, null, options);
            try {
              inputStream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
            // decodeStream returns null for data it cannot decode; then image stays null and the
            // method returns null.
            if (fullImage != null) {
              image = Decoder.fallbackCrop(fullImage, rect, sample);
              if (image != fullImage) {
                fullImage.recycle();
              }
            }
          } catch (FileNotFoundException e) {
            e.printStackTrace();
          }
          break;
        }
        default:
          break;
      }
    }

    if (image == null) {
      return null;
    }


    // The rotated copy replaces the decoded bitmap, which is recycled, so callers get only the
    // rotated one.
    if (rotationFix != 0) {
      Matrix matrix = PooledMatrix.obtain();
      matrix.setRotate(rotationFix);
      Bitmap newImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, false);
      image.recycle();
      image = newImage;
    }

    return image;
  }


  /**
   * @return the source width and height, read with {@link BitmapFactory.Options#inJustDecodeBounds}
   */
  @Override
  public Dimensions decodeSize() {
    // Only URI and RESOURCE sources are handled; any other source type throws
    // UnsupportedSourceException.
    switch (sourceType) {
      case URI: {
        InputStream inputStream;
        Dimensions result;
        try {
          inputStream = getInputStream();
          int[] size = new int[2];
          BitmapFactory.Options options = new BitmapFactory.Options();
          // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
          // allocated.
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeStream(inputStream, null, options);
          size[0] = options.outWidth;
          size[1] = options.outHeight;
          // Unreadable data leaves the sizes at zero or below, so the result is EMPTY rather than
          // a zero-sized Dimensions.
          if (size[0] <= 0 || size[1] <= 0) {
            try {
              inputStream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
            return Dimensions.EMPTY;
          }
          // URI sizes carry getRotation(), which a subclass may derive from EXIF, while resource
          // sizes always use 0.
          result = new Dimensions(size, Bitmap.Config.ARGB_8888, getRotation());
        } catch (FileNotFoundException e) {
          return Dimensions.EMPTY;
        }
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        return result;
      }
      case RESOURCE: {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resourceId, options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return new Dimensions(size, Bitmap.Config.ARGB_8888, 0);
      }
      default:
        throw new ImageSource.UnsupportedSourceException();
    }
  }

  /**
   * @return a bitmap drawable holding the image
   */
  @Nullable
  @Override
  public Drawable getDrawable() {

    // This cached fast path is read without the lock.
    if (drawable != null) {
      return drawable;
    }

    lock.lock();
    try {
      Dimensions size = getSize();
      Resources resources = getResources();
      int requiredWidth = size.width;
      int requiredHeight = size.height;
      Bitmap image;
      image = getBitmap(requiredWidth, requiredHeight, true, null);
      BitmapDrawable result = new BitmapDrawable(resources, image);
      // The product is width times height. For example, at density 2 a 200x200 image gives 40000
      // and is cached, while a 300x300 image gives 90000 and is decoded again on every call.
      if (size.width * requiredHeight <= maxCacheSize) {
        drawable = result;
      }
      return result;
    } finally {
      lock.unlock();
    }
  }
}
