/*
 * Turns a Uri into one that names a readable file: a file Uri, or a content Uri whose file path
 * PlatformUtils can find, comes back unchanged; otherwise, when a second lookup still finds no
 * path, the content is copied into a temp file and that file's Uri is returned. While a copy runs,
 * ProgressState counts it, so overlapping calls announce one LOADING_START and one LOADING_FINISH.
 * Every failure, checked or not, leaves through sneakyThrow unchanged.
 */
package ly.img.android.pesdk.utils;

import android.net.Uri;

import app.settings.StateHandler;
import kotlin.jvm.internal.Intrinsics;
import app.util3.PlatformUtils;
import java.io.File;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import license.AppContext;
import ly.img.android.pesdk.backend.model.state.ProgressState;

public abstract class UriCacheUtils {
    /**
     * A null uri fails at getScheme(); that failure and a null stateHandler both surface through
     * the catch below.
     */
    public static final Uri resolveUri(StateHandler stateHandler, Uri uri) {
        try {
            Intrinsics.checkNotNullParameter(stateHandler, "stateHandler");
            ProgressState progressState = stateHandler.getState(ProgressState.class);
            ReentrantReadWriteLock reentrantReadWriteLock = CachedIcons.lock;
            // Reads as (content scheme with a file path) or file scheme.
            if (Intrinsics.areEqual(uri.getScheme(), "content") && PlatformUtils.getFilePathFromUri(AppContext.getContext(), uri, null, null) != null || Intrinsics.areEqual(uri.getScheme(), "file")) {
                return uri;
            }
            synchronized (progressState.loading) {
                // The counter lets concurrent copies nest: only the call that flips loading from
                // false to true announces the start.
                progressState.loadingCopies++;
                if (progressState.loading.compareAndSet(false, true)) {
                    progressState.dispatchStateChange("ProgressState.LOADING_START", false);
                }
            }
            try {
                if (PlatformUtils.getFilePathFromUri(AppContext.getContext(), uri, null, null) == null) {
                    File tempFile = File.createTempFile("uriCache", ".tmp");
                    Intrinsics.checkNotNullExpressionValue(tempFile, "createTempFile(\"uriCache\", \".tmp\")");
                    CachedIcons.copyUriToFile(uri, tempFile);
                    // The temp file stays on disk until the JVM exits.
                    tempFile.deleteOnExit();
                    uri = Uri.fromFile(tempFile);
                    Intrinsics.checkNotNullExpressionValue(uri, "{\n            val file\u2026.fromFile(file)\n        }");
                }
                return uri;
            } finally {
                // Runs even when the copy fails, so loading is cleared and finish is
                // announced once, when the last running copy ends.
                synchronized (progressState.loading) {
                    if (--progressState.loadingCopies == 0 && progressState.loading.compareAndSet(true, false)) {
                        progressState.dispatchStateChange("ProgressState.LOADING_FINISH", false);
                        // After the finish is announced the compose scope's cache is emptied,
                        // under that scope's own lock.
                        ComposeScopeB composeScopeB = progressState.composeScope;
                        synchronized (composeScopeB) {
                            composeScopeB.cache.clear();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
