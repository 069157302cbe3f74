package ly.img.android.pesdk.backend.decoder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.matrix.FloatRect;
import geometry.Dimensions;
import license.AppContext;
import ly.img.android.pesdk.backend.decoder.system.NativeSupportedDecoder;
import ly.img.android.pesdk.backend.decoder.system.NativeSupportedDecoderWithExifRotation;
import ly.img.android.pesdk.backend.decoder.vector.XmlDrawableDecoder;
import ly.img.android.pesdk.utils.BitmapUtils;
import ly.img.android.pesdk.utils.V_2;

/**
 * An image from a resource id or a Uri. XML sources are drawn by {@link XmlDrawableDecoder},
 * others (PNG, JPEG) are decoded by {@link NativeSupportedDecoderWithExifRotation}, turned by
 * their Exif rotation. The decoder is made on first use and kept.
 */
public class ImageSource implements Parcelable {

    public enum SOURCE_TYPE {
        NONE, RESOURCE, URI, STATE_SET, CANVAS, VIDEO, AUDIO_COVER
    }

    /** The file format of an image's data; UNSUPPORTED for drawn (XML) images and unknown data. */
    public enum ImageFileFormat {
        PNG, JPEG, GIF, WEBP, UNSUPPORTED
    }

    /** Thrown where a source of a type that a decoder can't read is asked for. */
    public static class UnsupportedSourceException extends RuntimeException {
        public UnsupportedSourceException() {
            super("Unsupported image source");
        }
    }

    /** The themed context that drawables are loaded with; the application's until one is set. */
    public static Context defaultThemeContext;

    public static void setContextThemeWrapper(ContextThemeWrapper wrapper) {
        defaultThemeContext = wrapper;
    }

    /** The context that this source's drawables are loaded with; the app's resources until one is set. */
    private Context context;

    private final SOURCE_TYPE sourceType;
    private final int resourceId;
    private final Uri uri;
    private Decoder decoder;

    protected ImageSource(SOURCE_TYPE sourceType, int resourceId, Uri uri) {
        this.sourceType = sourceType;
        this.resourceId = resourceId;
        this.uri = uri;
    }

    public static ImageSource create(int resourceId) {
        return new ImageSource(SOURCE_TYPE.RESOURCE, resourceId, null);
    }

    public static ImageSource create(Uri uri) {
        return new ImageSource(SOURCE_TYPE.URI, 0, uri);
    }

    /** The cover picture embedded in an audio source (known by the audio's uri). */
    public static ImageSource create(AudioSource audioSource) {
        return new ImageSource(SOURCE_TYPE.AUDIO_COVER, 0, audioSource.getUri());
    }

    /** A frame of a video (known by the video's uri), its thumbnail. */
    public static ImageSource create(VideoSource videoSource) {
        return new ImageSource(SOURCE_TYPE.VIDEO, 0, videoSource.getUri());
    }

    public SOURCE_TYPE getSourceType() {
        return sourceType;
    }

    public int getResourceId() {
        return resourceId;
    }

    public Uri getUri() {
        return uri;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    protected synchronized Decoder getDecoder() {
        if (decoder == null) {
            if (defaultThemeContext == null) {
                defaultThemeContext = AppContext.getContext();
            }
            Resources resources = context != null ? context.getResources() : AppContext.getResources();
            switch (sourceType) {
                case RESOURCE:
                    decoder = BitmapUtils.resourceHasExtension(resourceId, "xml")
                              ? new XmlDrawableDecoder(resources, resourceId)
                              : new NativeSupportedDecoderWithExifRotation(resources, resourceId);
                    break;
                case URI:
                    String path = uri.getPath();
                    decoder = path != null && path.toLowerCase().endsWith(".xml")
                              ? new XmlDrawableDecoder(resources, uri)
                              : new NativeSupportedDecoderWithExifRotation(resources, uri);
                    break;
                case AUDIO_COVER:
                    // The bytes of the audio's embedded picture, decoded as an image file.
                    decoder = new NativeSupportedDecoder(resources, uri) {
                        @Override
                        public InputStream getInputStream() throws FileNotFoundException {
                            byte[] cover = AudioSource.create(uri).fetchMetadata().cover;
                            if (cover == null) {
                                throw new FileNotFoundException("No cover picture in " + uri);
                            }
                            return new ByteArrayInputStream(cover);
                        }
                    };
                    break;
                case VIDEO:
                    // The video's first frame, decoded as an image file.
                    decoder = new NativeSupportedDecoder(resources, uri) {
                        @Override
                        public InputStream getInputStream() throws FileNotFoundException {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                retriever.setDataSource(AppContext.getContext(), uri);
                                Bitmap frame = retriever.getFrameAtTime(0);
                                if (frame == null) {
                                    throw new FileNotFoundException("No frame in " + uri);
                                }
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
                                return new ByteArrayInputStream(out.toByteArray());
                            } catch (RuntimeException e) {
                                throw new FileNotFoundException("Can't read " + uri + ": " + e.getMessage());
                            } finally {
                                try {
                                    retriever.release();
                                } catch (IOException ignored) {
                                    // Nothing is left to release.
                                }
                            }
                        }
                    };
                    break;
                default:
                    throw new UnsupportedSourceException();
            }
            if (decoder instanceof RasterDecoder) {
                ((RasterDecoder) decoder).fixExifRotation();
            }
        }
        return decoder;
    }

    /** The size that {@link #getBitmap} shows at full scale, rotation applied. */
    public Dimensions getSize() {
        return getDecoder().getSize();
    }

    /** The Exif rotation in degrees, 0 for drawn images. */
    public int getRotation() {
        Decoder decoder = getDecoder();
        return decoder instanceof RasterDecoder ? ((RasterDecoder) decoder).getRotation() : 0;
    }

    public boolean isVector() {
        return getDecoder() instanceof VectorDecoder;
    }

    /** The whole image at its full size. */
    public Bitmap getBitmap() {
        Dimensions size = getSize();
        return getBitmap(size.width, size.height, true);
    }

    /** Decodes the source's bitmap on the calling thread and hands it to the job waiting for it. */
    public static void a(ImageSource source, V_2 job) {
        job.a(source.getBitmap());
    }

    public Bitmap getBitmap(int width, int height, boolean fitInside) {
        return getDecoder().getBitmap(width, height, fitInside, null);
    }

    /**
     * The image in a drawable state (a view's getDrawableState()): a stateful drawable (a selector)
     * is drawn in that state at the given size; any other image is as getBitmap(width, height,
     * fitInside) gives it.
     */
    public Bitmap getBitmap(int width, int height, boolean fitInside, int[] drawableState) {
        Drawable drawable = drawableState != null ? getDrawable() : null;
        if (drawable == null || !drawable.isStateful()) {
            return getBitmap(width, height, fitInside);
        }
        drawable = drawable.mutate();
        drawable.setState(drawableState);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The source's stateful drawable (a selector), laid out at the given size, for a view to show. */
    public Drawable createStateListDrawable(Dimensions size) {
        Drawable drawable = getDrawable().mutate();
        drawable.setBounds(0, 0, size.width, size.height);
        return drawable;
    }

    /** Turns the decoded image upright by its Exif orientation (raster images only). */
    public void fixExifRotation() {
        Decoder decoder = getDecoder();
        if (decoder instanceof RasterDecoder) {
            ((RasterDecoder) decoder).fixExifRotation();
        }
    }

    /** True when the source's data is an image format that a decoder reads. */
    public boolean isSupportedImage() {
        return getImageFormat() != ImageFileFormat.UNSUPPORTED;
    }

    /** The format of the source's data, told by its first bytes. */
    public ImageFileFormat getImageFormat() {
        byte[] head = new byte[12];
        int read = 0;
        try (InputStream in = getDecoder().getInputStream()) {
            int n;
            while (read < head.length && (n = in.read(head, read, head.length - read)) > 0) {
                read += n;
            }
        } catch (IOException | UnsupportedSourceException e) {
            return ImageFileFormat.UNSUPPORTED;
        }
        String ascii = new String(head, 0, read, StandardCharsets.ISO_8859_1);
        if (read >= 8 && ascii.startsWith("\u0089PNG\r\n\u001a\n")) {
            return ImageFileFormat.PNG;
        } else if (read >= 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF) {
            return ImageFileFormat.JPEG;
        } else if (ascii.startsWith("GIF87a") || ascii.startsWith("GIF89a")) {
            return ImageFileFormat.GIF;
        } else if (read >= 12 && ascii.startsWith("RIFF") && ascii.startsWith("WEBP", 8)) {
            return ImageFileFormat.WEBP;
        }
        return ImageFileFormat.UNSUPPORTED;
    }

    public Drawable getDrawable() {
        return getDecoder().getDrawable();
    }

    /**
     * The part of the image that falls on region when the whole image is laid over destination,
     * at the size of region.
     */
    public Bitmap getBitmap(RectF destination, RectF region) {
        Dimensions size = getSize();
        float scaleX = size.width / destination.width();
        float scaleY = size.height / destination.height();
        FloatRect sourceRect = FloatRect.obtain(
            (region.left - destination.left) * scaleX,
            (region.top - destination.top) * scaleY,
            (region.right - destination.left) * scaleX,
            (region.bottom - destination.top) * scaleY);
        try {
            return getDecoder().getBitmap(Math.round(region.width()), Math.round(region.height()), false, sourceRect);
        } finally {
            sourceRect.recycle();
        }
    }

    /** {@link #getBitmap(RectF, RectF)} over an integer destination (the patch renderer's viewport). */
    public Bitmap getBitmap(Rect destination, RectF region) {
        return getBitmap(new RectF(destination), region);
    }

    /** The source's data as it is stored (a GIF is read frame by frame by its own reader). */
    public InputStream getRawStream() throws IOException {
        return getDecoder().getInputStream();
    }

    /** Whether the source's drawable changes with the view's state (a selector). */
    public boolean isStateful() {
        Drawable drawable = getDrawable();
        return drawable != null && drawable.isStateful();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageSource)) {
            return false;
        }
        ImageSource that = (ImageSource) other;
        return sourceType == that.sourceType && resourceId == that.resourceId
               && (uri == null ? that.uri == null : uri.equals(that.uri));
    }

    @Override
    public int hashCode() {
        return (sourceType.hashCode() * 31 + resourceId) * 31 + (uri == null ? 0 : uri.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sourceType.ordinal());
        dest.writeInt(resourceId);
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<ImageSource> CREATOR = new Creator<ImageSource>() {
        @Override
        public ImageSource createFromParcel(Parcel in) {
            SOURCE_TYPE type = SOURCE_TYPE.values()[in.readInt()];
            int resourceId = in.readInt();
            Uri uri = in.readParcelable(Uri.class.getClassLoader());
            return new ImageSource(type, resourceId, uri);
        }

        @Override
        public ImageSource[] newArray(int size) {
            return new ImageSource[size];
        }
    };
}
