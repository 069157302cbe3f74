/*
 * Coroutine body that reads tags from an audio URI with MediaMetadataRetriever and packs them into
 * AudioMetadata. The title falls back to FileNameResolver, the duration is cut to whole seconds,
 * and embedded artwork is copied to a temporary file whose URI is returned. Any Exception during
 * reading gives a null result instead of partial data, and the retriever is released on every
 * path.
 */
package media;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import stdlib.StdlibHelpers;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import time.Duration2;
import kotlin.time.DurationUnit;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioMetadataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileNameResolver $context;
    public final Uri $uri;

    /**
     * The resolver supplies both the Context for setDataSource and the file-name fallback for the
     * title.
     */
    public AudioMetadataLoader(FileNameResolver fileNameResolver, Uri uri, Continuation continuation2) {
        super(2, continuation2);
        this.$context = fileNameResolver;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AudioMetadataLoader(this.$context, this.$uri, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh copy bound to the given continuation and starts it with Unit;
        // the scope argument is only cast, not used.
        return ((AudioMetadataLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // release() may throw a checked exception; it is passed on unchanged
        try {
            Uri uri = this.$uri;
            // Rethrows a failure carried by the resumed value before any file is opened.
            StdlibHelpers.throwOnFailure(obj);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(this.$context.context, uri);
                // A null or empty title falls back to the file name.
                String rawTitle = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                String title = rawTitle == null || rawTitle.length() == 0 ? null : rawTitle;
                if (title == null) {
                    title = FileNameResolver.resolveFileName(this.$context, uri);
                }
                // The duration in milliseconds, cut to whole seconds: 90500
                // gives 90. Non-numeric text throws and makes the whole result null.
                String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                Long seconds;
                if (durationText != null) {
                    seconds = Duration2.inWholeUnits(StdlibHelpers.toDuration(Long.parseLong(durationText), DurationUnit.MILLISECONDS), DurationUnit.SECONDS);
                } else {
                    seconds = null;
                }
                byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                Uri artworkUri;
                if (embeddedPicture != null) {
                    // With a null suffix the file gets the default ".tmp" ending; on success it is
                    // kept so that the returned URI stays readable.
                    File file = File.createTempFile("artwork", null);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(embeddedPicture);
                    } catch (Exception e) {
                        // A failed write removes the partial file before the error reaches the
                        // outer catch and becomes a null result.
                        file.delete();
                        throw e;
                    }
                    artworkUri = Uri.fromFile(file);
                } else {
                    artworkUri = null;
                }
                return new AudioMetadata(title, seconds != null ? seconds.toString() : null, artworkUri != null ? artworkUri.toString() : null);
            } catch (Exception e) {
                return null;
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Throwable throwable) {
            // Rethrows the Throwable as it is, without wrapping it in a new exception.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
