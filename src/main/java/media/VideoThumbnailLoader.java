/*
 * Coroutine body that opens a video URI with MediaMetadataRetriever, takes one frame, saves it as
 * a JPEG in a temporary file and returns VideoMetadata with the file URI, the frame size and the
 * duration in whole seconds. It returns null when no frame is decoded, when the file cannot be
 * written or when any Exception occurs, and it releases the retriever on every path.
 */
package media;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import stdlib.StdlibHelpers;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import time.Duration2;
import kotlin.time.DurationUnit;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoThumbnailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileNameResolver $context;
    public final Uri $uri;

    public VideoThumbnailLoader(FileNameResolver fileNameResolver, Uri uri, Continuation continuation2) {
        super(2, continuation2);
        this.$context = fileNameResolver;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new VideoThumbnailLoader(this.$context, this.$uri, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh copy bound to the given continuation and starts it with Unit.
        return ((VideoThumbnailLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // release() may throw a checked exception; it is passed on unchanged
        try {
            StdlibHelpers.throwOnFailure(obj);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(this.$context.context, this.$uri);
                Bitmap frame = mediaMetadataRetriever.getFrameAtTime();
                // When no frame can be decoded the read ends early, and the finally block still
                // releases the retriever.
                if (frame == null) {
                    return null;
                }
                File thumbFile;
                try {
                    thumbFile = File.createTempFile("thumb", null);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(thumbFile)) {
                        // Quality 100 is the highest JPEG quality that Bitmap.compress accepts.
                        frame.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                } catch (Exception e) {
                    thumbFile = null;
                }
                if (thumbFile == null) {
                    return null;
                }
                String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                Long seconds;
                if (durationText != null) {
                    // 90500 ms becomes 90 seconds; non-numeric text throws, and the catch below
                    // returns null.
                    seconds = Duration2.inWholeUnits(StdlibHelpers.toDuration(Long.parseLong(durationText), DurationUnit.MILLISECONDS), DurationUnit.SECONDS);
                } else {
                    seconds = null;
                }
                String duration = seconds != null ? seconds.toString() : null;
                String uri = Uri.fromFile(thumbFile).toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                // Taken from the decoded bitmap, so a 1920 by 1080 frame gives "1920" and "1080".
                String width = String.valueOf(frame.getWidth());
                String height = String.valueOf(frame.getHeight());
                return new VideoMetadata(duration, uri, width, height);
            } catch (Exception e) {
                return null;
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Throwable throwable) {
            // Rethrows the Throwable unchanged, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T lets a checked Throwable pass through a method that declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
