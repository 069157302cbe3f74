/*
 * Bundles several unrelated roles in one class: an integer kind and five untyped slots, which each
 * constructor fills differently and which each group of methods casts back to the types it
 * expects. The share role holds a context, an optional activity, an unavailable-state holder and
 * two lazily computed values. It copies files into a share_plus cache directory, exposes them as
 * content URIs, picks a MIME type and launches a chooser, either from the activity or as a new
 * task. Other roles are builders that check required properties, a two-lock linked queue backed by
 * a node pool, a vector path renderer that turns arcs into cubics, and a Task continuation that
 * pages through a listing. A method only works on an instance whose constructor filled the slots
 * it reads; on any other instance it reads slots of the wrong type or null.
 */
package share;

import camera.DynamicRange;
import camera.LinkCallback;
import camera.OutputConfig;

import capture.CaptureConfig;
import capture.OutputSurface;
import capture.PictureCacheLoadTask;
import capture.StateRecord;

import compose.ComposeScopeB;
import app.imaging.ImageTask;
import compose.LazyValue;
import compose.SessionToken;

import collections.CollectionUtils;

import encoder.AudioReader;
import encoder.EncoderOutput;
import encoder.OutputSettings;
import encoder.ResultCombiner;


import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.vector.PathNode;
import vector.PathPoint;

import futures.FutureUtils;

import stream.StreamPair;

import audio.AudioSpec;

import closeables.Closeables;

import streams.StreamUtils;

import fileerrors.DirectoryCreationException;

import fileops.FileCopyException;

import strings.Concat;



import text.StringUtils;

import kotlinsupport.Checks;
import app.util3.PlatformUtils;

import formatting.FloatFormatter;

import lazyinit.LazyHolder;

import delegates.LazyFactory;

import sharing.DefaultSupplier;
import sharing.UnavailableState;

import channel.MethodResult;

import reply.ReplyHandler;

import app.matrix.LockCondition;

import editor.EditorHost;

import runtime.StateOwner;

import executors.PageCallback;

import dispatch.DispatchRunnable;

import service.ActivityProvider;
import analytics.internal.EditAction;

import model.VersionStamp;

import binding.ActivityBinding;
import plugin.ResultSink;

import mutators.MutatorType;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Range;
import android.util.Size;

import androidx.core.content.FileProvider;
import androidx.lifecycle.J_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import io.flutter.embedding.engine.mutatorsstack.FlutterMutatorsStack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ly.img.android.pesdk.utils.H_2;

/**
 * then is the Task continuation, setPayload and setSqliteError are the ResultSink callbacks, and z
 * is the J_2 override; each works only on an instance built for that role.
 */
public final class ShareHandler implements J_2, Continuation, ResultSink {
    /**
     * Every constructor sets this, but among the methods only toString reads it, and only the
     * value 14 changes its output.
     */
    public int kind;
    /**
     * The meaning of each of these five slots depends entirely on which constructor built the
     * instance; methods cast them back without checking, so a wrong pairing fails at the cast or
     * on a null slot.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;

    /**
     * Stores all five slots as given, with no checks, so the caller must supply the types that the
     * intended methods will cast to.
     */
    public ShareHandler(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    /**
     * Leaves every slot null; setPayload and setSqliteError only write slots, so they work on an
     * instance built this way.
     */
    public ShareHandler() {
        this.kind = 13;
    }

    /** Approximates an elliptical arc from (x0, y0) to (x1, y1) with cubic Bézier segments. */
    public static void arcToCubics(Path target, double x0, double y0, double x1, double y1, double radiusX, double radiusY, double rotationDegrees, boolean largeArc, boolean sweep) {
        // Converts the ellipse rotation from degrees to radians.
        double rotation = rotationDegrees / 180 * 3.141592653589793;
        double cos = Math.cos(rotation);
        double sin = Math.sin(rotation);
        // Rotates each endpoint by the negative rotation and divides by the radii, so the ellipse
        // becomes a unit circle and the center can be found with circle geometry.
        double startX = (y0 * sin + x0 * cos) / radiusX;
        double startY = (y0 * cos + -x0 * sin) / radiusY;
        double endX = (y1 * sin + x1 * cos) / radiusX;
        double endY = (y1 * cos + -x1 * sin) / radiusY;
        // Chord vector and chord midpoint in unit-circle space; the center lies on the
        // perpendicular through that midpoint.
        double deltaX = startX - endX;
        double deltaY = startY - endY;
        double midX = (startX + endX) / 2;
        double midY = (startY + endY) / 2;
        double distanceSquared = deltaY * deltaY + deltaX * deltaX;
        // Coincident endpoints give no arc, so nothing is added to the path.
        if (distanceSquared == 0.0d) {
            return;
        }
        // Equals 1/d² − 1/4 for chord length d; it is negative exactly when the chord is longer
        // than the unit circle's diameter. Example: d = 2 gives 0, so the center is the midpoint
        // and the arc is a half ellipse.
        double discriminant = 1.0d / distanceSquared - 0.25d;
        if (discriminant < 0.0d) {
            // Radii too small for the endpoints: scale them up and retry
            double scale = (float) (Math.sqrt(distanceSquared) / 1.99999);
            arcToCubics(target, x0, y0, x1, y1, radiusX * scale, radiusY * scale, rotationDegrees, largeArc, sweep);
            return;
        }
        // root·d equals sqrt(1 − d²/4), the distance from the chord midpoint to the center, so
        // multiplying the chord vector by root and turning it a quarter turn gives the center's
        // offset.
        double root = Math.sqrt(discriminant);
        double offsetX = deltaX * root;
        double offsetY = root * deltaY;
        double centerX;
        double centerY;
        // Two circles pass through both endpoints; equal flags pick the center on one side of the
        // chord and unequal flags pick the one on the other side.
        if (largeArc == sweep) {
            centerX = midX - offsetY;
            centerY = midY + offsetX;
        } else {
            centerX = midX + offsetY;
            centerY = midY - offsetX;
        }
        double startAngle = Math.atan2(startY - centerY, startX - centerX);
        double sweepAngle = Math.atan2(endY - centerY, endX - centerX) - startAngle;
        // When the sign of the sweep disagrees with the sweep flag, the sweep is wrapped by a full
        // turn. Example: −π/2 with sweep set becomes 3π/2.
        if (sweep != (sweepAngle >= 0.0d)) {
            if (sweepAngle > 0.0d) {
                sweepAngle -= 6.283185307179586d;
            } else {
                sweepAngle += 6.283185307179586d;
            }
        }
        // Maps the unit-space center back by scaling with the radii and rotating forward by the
        // ellipse rotation.
        double scaledCenterX = centerX * radiusX;
        double scaledCenterY = centerY * radiusY;
        double ellipseCenterX = scaledCenterX * cos - scaledCenterY * sin;
        double ellipseCenterY = scaledCenterY * cos + scaledCenterX * sin;
        // Each segment spans at most π/4. Example: a sweep of 3π/2 gives |3π/2 · 4/π| = 6 segments
        // of π/4 each.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4 / 3.141592653589793d));
        double cosTheta = Math.cos(rotation);
        double sinTheta = Math.sin(rotation);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negativeRadiusX = -radiusX;
        double negativeRadiusXCos = negativeRadiusX * cosTheta;
        double radiusYSin = radiusY * sinTheta;
        double negativeRadiusXSin = negativeRadiusX * sinTheta;
        double radiusYCos = radiusY * cosTheta;
        double segmentAngle = sweepAngle / segments;
        // Derivative of the rotated ellipse point with respect to the angle at the start angle;
        // the tangent control points are placed along it.
        double derivativeX = negativeRadiusXCos * sinStart - radiusYSin * cosStart;
        double derivativeY = cosStart * radiusYCos + sinStart * negativeRadiusXSin;
        // The arc never moves to its start, so the path's current point must already be at (x0,
        // y0) when this is called.
        double currentX = x0;
        double currentY = y0;
        int i = 0;
        while (i < segments) {
            double angle = startAngle + segmentAngle;
            double sinAngle = Math.sin(angle);
            double cosAngle = Math.cos(angle);
            // Point on the rotated, translated ellipse at the segment's end angle; the two lines
            // below give its derivative there.
            double pointX = radiusX * cosTheta * cosAngle + ellipseCenterX - radiusYSin * sinAngle;
            double pointY = radiusYCos * sinAngle + (radiusX * sinTheta * cosAngle + ellipseCenterY);
            double endDerivativeX = negativeRadiusXCos * sinAngle - radiusYSin * cosAngle;
            double endDerivativeY = cosAngle * radiusYCos + sinAngle * negativeRadiusXSin;
            double angleDelta = angle - startAngle;
            double tan = Math.tan(angleDelta / 2);
            double sinDelta = Math.sin(angleDelta);
            // Control-point distance for a cubic that matches an arc of angle Δ: sin Δ · (sqrt(4 +
            // 3·tan²(Δ/2)) − 1) / 3. Example: Δ = π/2 gives (sqrt 7 − 1)/3 ≈ 0.549.
            double alpha = (Math.sqrt(3.0d * tan * tan + 4) - 1) * sinDelta / 3;
            ((AndroidPath) target).getInternalPath().cubicTo((float) (derivativeX * alpha + currentX), (float) (derivativeY * alpha + currentY), (float) (pointX - alpha * endDerivativeX), (float) (pointY - alpha * endDerivativeY), (float) pointX, (float) pointY);
            i++;
            // The segment's end point, angle and derivative become the start of the next segment,
            // so consecutive cubics join smoothly.
            currentX = pointX;
            currentY = pointY;
            startAngle = angle;
            derivativeY = endDerivativeY;
            derivativeX = endDerivativeX;
        }
    }

    public static String mimeTypeRoot(String mimeType) {
        String root;
        // Returns the text before the first slash, e.g. "image/png" gives "image"; a null type or
        // one without a slash gives "*".
        if (mimeType != null && StringUtils.contains(mimeType, "/", false)) {
            root = mimeType.substring(0, StringUtils.indexOf(mimeType, "/", 0, false, 6));
            Checks.checkExpressionNotNull(root, "this as java.lang.String…ing(startIndex, endIndex)");
        } else {
            root = "*";
        }
        return root;
    }

    @Override
    public final void setPayload(Serializable payload) {
        // Stores the payload in primary and leaves the other slots alone.
        this.primary = payload;
    }

    @Override
    public final void setSqliteError(HashMap details, String message) {
        // Marks the error with the fixed code string in secondary, and stores the message in
        // tertiary and the details in quaternary.
        this.secondary = "sqlite_error";
        this.tertiary = message;
        this.quaternary = details;
    }

    public final CaptureConfig build() {
        // Collects the name of every missing required property, each with a leading space, so one
        // exception lists them all. Example: a null resolution and a null dynamicRange give "
        // resolution dynamicRange". The quaternary settings are never checked and may stay null.
        String missing = ((Size) this.primary) == null ? " resolution" : "";
        if (((DynamicRange) this.secondary) == null) {
            missing = missing.concat(" dynamicRange");
        }
        if (((Range) this.tertiary) == null) {
            missing = FloatFormatter.concat(missing, " expectedFrameRateRange");
        }
        if (((Boolean) this.quinary) == null) {
            missing = FloatFormatter.concat(missing, " zslDisabled");
        }
        if (missing.isEmpty()) {
            return new CaptureConfig((Size) this.primary, (DynamicRange) this.secondary, (Range) this.tertiary, (PictureCacheLoadTask) this.quaternary, (Boolean) this.quinary);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    public final AudioSpec buildAudioSpec() {
        // All five audio properties are required; the missing ones are gathered the same way as in
        // build before the exception is thrown.
        String missing = ((Range) this.primary) == null ? " bitrate" : "";
        if (((Integer) this.secondary) == null) {
            missing = missing.concat(" sourceFormat");
        }
        if (((Integer) this.tertiary) == null) {
            missing = FloatFormatter.concat(missing, " source");
        }
        if (((Range) this.quaternary) == null) {
            missing = FloatFormatter.concat(missing, " sampleRate");
        }
        if (((Integer) this.quinary) == null) {
            missing = FloatFormatter.concat(missing, " channelCount");
        }
        if (missing.isEmpty()) {
            return new AudioSpec((Range) this.primary, (Integer) this.secondary, (Integer) this.tertiary, (Range) this.quaternary, (Integer) this.quinary);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    public final void linkOutputs(OutputSurface leftSurface, OutputSurface rightSurface, EncoderOutput leftOutput, EncoderOutput rightOutput, Map.Entry entry) {
        // The entry's key supplies crop, rotation and mirroring for both sides, and its value is
        // the consumer being linked.
        EncoderOutput value = (EncoderOutput) entry.getValue();
        Size size = leftOutput.config.size;
        Rect crop = ((StreamPair) entry.getKey()).left.crop;
        // A disabled output gets a null surface in its config, so only enabled outputs receive a
        // surface.
        OutputSurface surface = leftOutput.enabled ? leftSurface : null;
        int rotation = ((StreamPair) entry.getKey()).left.rotation;
        boolean mirrored = ((StreamPair) entry.getKey()).left.mirrored;
        OutputConfig config = new OutputConfig(size, crop, surface, rotation, mirrored);
        Size size2 = rightOutput.config.size;
        Rect crop2 = ((StreamPair) entry.getKey()).right.crop;
        OutputSurface surface2 = rightOutput.enabled ? rightSurface : null;
        int rotation2 = ((StreamPair) entry.getKey()).right.rotation;
        boolean mirrored2 = ((StreamPair) entry.getKey()).right.mirrored;
        OutputConfig config2 = new OutputConfig(size2, crop2, surface2, rotation2, mirrored2);
        // Only the left side's index is passed on to the combiner.
        int index = ((StreamPair) entry.getKey()).left.index;
        value.getClass();
        com.bumptech.glide.d_2.C();
        value.prepare();
        com.bumptech.glide.d_2.E("Consumer can only be linked once.", !value.linked);
        // Set right after the check, so a second linkOutputs on the same consumer reaches that
        // check with linked already true.
        value.linked = true;
        AudioReader audioReader = value.reader;
        // The combiner runs once the reader's future completes, and LinkCallback receives the
        // outcome together with this handler and the consumer.
        FutureUtils.addCallback(FutureUtils.transformAsync(audioReader.getFuture(), new ResultCombiner(value, audioReader, index, config, config2), com.bumptech.glide.e_2.D()), new LinkCallback(7, this, value), com.bumptech.glide.e_2.D());
    }

    public final Context getContext() {
        // Prefers the activity when one is set and otherwise falls back to the context in primary,
        // so callers get the activity whenever it is available.
        Activity activity = (Activity) this.secondary;
        if (activity != null) {
            Checks.checkNotNull(activity);
            return activity;
        }
        return (Context) this.primary;
    }

    public final File getShareCacheDir() {
        // Recomputed on each call, so it follows whichever context getContext currently returns.
        return new File(getContext().getCacheDir(), "share_plus");
    }

    public final void runLocked(SessionToken sessionToken, Function2 function) {
        // ReentrantLock allows a nested runLocked on the same thread without deadlock, while other
        // threads wait until the function returns.
        Lock lock = (ReentrantLock) this.quaternary;
        lock.lock();
        try {
            // A null token keeps the previously stored one; the token is stored before the
            // function runs, so the function already sees it.
            if (sessionToken != null) {
                this.tertiary = sessionToken;
            }
            function.invoke((ComposeScopeB) this.primary, (ComposeScopeB) this.secondary);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes the oldest value, or returns null when the queue is empty. The head lock is taken;
     * while the head is also the tail, the tail lock that an enqueue takes is held as well.
     */
    public final Object pollQueue() {
        // Kept outside the locks so the detached node goes back to the pool only after both locks
        // are released.
        H_2 released = null;
        Object value;
        try {
            Lock lock = (ReentrantLock) this.tertiary;
            lock.lock();
            try {
                // The head node itself holds the oldest value, and there is no empty sentinel
                // node; an empty queue is a single node whose value is null.
                H_2 head = (H_2) this.quaternary;
                H_2 next = head.a;
                // A node without a successor is also the tail, so the tail lock is taken as well
                // before its value is read and cleared.
                Lock tailLock = null;
                if (next == null) {
                    tailLock = (ReentrantLock) this.secondary;
                    tailLock.lock();
                    // Read again under the tail lock because an enqueue may have linked a new node
                    // between the first read and taking the lock.
                    next = head.a;
                }
                try {
                    value = head.b;
                    // With a successor, the old head is cleared and detached and its successor
                    // becomes the head.
                    if (next != null) {
                        head.a = null;
                        head.b = null;
                        released = head;
                        this.quaternary = next;
                    } else {
                        // The last node stays as both head and tail and only its value is cleared,
                        // so the queue always keeps at least one node.
                        head.b = null;
                    }
                } finally {
                    if (tailLock != null) {
                        tailLock.unlock();
                    }
                }
            } finally {
                lock.unlock();
            }
        } finally {
            // Hand the emptied node back to the pool
            if (released != null) {
                ((LockCondition) this.primary).release(released);
            }
        }
        // Returns null when the queue was empty, because the single node's value was already null.
        return value;
    }

    public final void enqueue(Object value) {
        // Only the tail lock is taken, so enqueue and pollQueue run in parallel unless the queue
        // holds one node, where pollQueue also takes this lock.
        Lock lock = (ReentrantLock) this.secondary;
        lock.lock();
        try {
            H_2 tail = (H_2) this.quinary;
            // An empty tail slot, which happens only in the single empty node, is filled in place.
            // Example: on an empty queue, A goes into that node; then B gets a new node from the
            // pool, linked after it, and becomes the tail.
            if (tail.b == null) {
                tail.b = value;
            } else {
                H_2 node = (H_2) ((LockCondition) this.primary).acquire();
                node.a = null;
                node.b = value;
                ((H_2) this.quinary).a = node;
                this.quinary = node;
            }
        } finally {
            lock.unlock();
        }
    }

    public final void addUnique(Set set, Object element) {
        // Duplicates are ignored and trigger no callback.
        if (set.contains(element)) {
            return;
        }
        set.add(element);
        // The callback fires only when the combined size of the three sets is exactly 1, meaning
        // this add took them from all empty to one element. Example: adding x to empty sets fires
        // it; adding y next gives 2 and does not.
        if (((Set) this.secondary).size() + ((Set) this.tertiary).size() + ((Set) this.quaternary).size() == 1) {
            ((Function1) this.primary).invoke((Function0) this.quinary);
        }
    }

    public final void shareText(String text, String subject, boolean withResult) {
        // Builds a plain-text SEND intent; the subject extra is added only when one is given.
        Checks.checkParameterNotNull(text, "text");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        if (subject != null) {
            intent.putExtra("android.intent.extra.SUBJECT", subject);
        }
        // When a result is wanted, the chooser reports the chosen target through a broadcast to
        // SharePlusPendingIntent. The lazily computed flags are ORed with
        // FLAG_UPDATE_CURRENT, so request code 0 reuses one PendingIntent with its extras
        // replaced.
        Intent chooser = withResult ? Intent.createChooser(intent, null, PendingIntent.getBroadcast((Context) this.primary, 0, new Intent((Context) this.primary, (Class<?>) SharePlusPendingIntent.class), ((Number) ((LazyHolder) this.quinary).getValue()).intValue() | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender()) : Intent.createChooser(intent, null);
        Checks.checkNotNull(chooser);
        // launchIntent decides whether to start from the activity or as a new task.
        launchIntent(chooser, withResult);
    }

    public final void shareFiles(List paths, List mimeTypes, String text, String subject, boolean withResult) throws IOException {
        // Deletes every entry left in the share cache, then the directory itself, before new
        // copies are made; an empty or absent directory is left as is.
        File shareCacheDir = getShareCacheDir();
        File[] cachedFiles = shareCacheDir.listFiles();
        if (shareCacheDir.exists() && cachedFiles != null && cachedFiles.length != 0) {
            for (File cachedFile : cachedFiles) {
                cachedFile.delete();
            }
            shareCacheDir.delete();
        }
        ArrayList uris = new ArrayList(paths.size());
        for (String path : (List<String>) paths) {
            File file = new File(path);
            boolean inShareCache;
            try {
                // A file whose canonical path starts with the cache's canonical path is rejected
                // with IOException. If canonicalization throws, the file is treated as lying
                // outside the cache.
                String canonicalPath = file.getCanonicalPath();
                Checks.checkNotNull(canonicalPath);
                String cacheCanonicalPath = getShareCacheDir().getCanonicalPath();
                Checks.checkExpressionNotNull(cacheCanonicalPath, "getCanonicalPath(...)");
                inShareCache = StringUtils.startsWith(canonicalPath, cacheCanonicalPath, false);
            } catch (IOException e) {
                inShareCache = false;
            }
            if (inShareCache) {
                throw new IOException(Concat.of("Shared file can not be located in '", getShareCacheDir().getCanonicalPath(), "'"));
            }
            // Copy the file into the share cache so it can be exposed through the FileProvider
            File cacheDir = getShareCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // Only the file name is kept, so two sources with the same name map to one copy: the
            // second deletes and replaces the first, and both URIs refer to that one file.
            File copy = new File(cacheDir, file.getName());
            if (!file.exists()) {
                throw new FileCopyException(file, null, "The source file doesn't exist.", 2);
            }
            if (copy.exists() && !copy.delete()) {
                throw new FileCopyException(file, copy, "Tried to overwrite the destination, but failed to delete it.", 1);
            }
            // Regular files are copied byte for byte through an 8192-byte buffer. A directory
            // source only gets an empty directory created, and its contents are not copied.
            if (!file.isDirectory()) {
                File parentFile = copy.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // Each stream is closed on both the success and failure paths, and on failure the
                // caught error is passed to the close and then rethrown.
                FileInputStream input = new FileInputStream(file);
                try {
                    FileOutputStream output = new FileOutputStream(copy);
                    try {
                        StreamUtils.copy(input, output, 8192);
                    } catch (Throwable copyError) {
                        Closeables.closeFinally(output, copyError);
                        throw copyError;
                    }
                    Closeables.closeFinally(output, null);
                } catch (Throwable error) {
                    Closeables.closeFinally(input, error);
                    throw error;
                }
                Closeables.closeFinally(input, null);
            } else if (!copy.mkdirs()) {
                throw new DirectoryCreationException(file, copy, "Failed to create target directory.");
            }
            // The FileProvider authority comes from the lazy value in quaternary, computed on
            // first use; getUriForFile fails if the copy is not under a path that provider
            // exposes.
            uris.add(FileProvider.getUriForFile(getContext(), (String) ((LazyHolder) this.quaternary).getValue(), copy));
        }
        Intent intent = new Intent();
        // No files but non-blank text falls back to a text share. No files and no usable text
        // still reach the multiple-file branch, with an empty stream list.
        if (uris.isEmpty() && text != null && !StringUtils.isBlank(text)) {
            shareText(text, subject, withResult);
            return;
        }
        int size = uris.size();
        String mimeType = "*/*";
        if (size == 1) {
            Collection mimeTypeCollection = (Collection) mimeTypes;
            String singleType = mimeTypeCollection != null && !mimeTypeCollection.isEmpty() ? (String) CollectionUtils.first(mimeTypes) : mimeType;
            intent.setAction("android.intent.action.SEND");
            intent.setType(singleType);
            intent.putExtra("android.intent.extra.STREAM", (Parcelable) CollectionUtils.first(uris));
        } else {
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            // Use the common type, the common root with a wildcard, or */* when the roots differ
            if (mimeTypes != null && !mimeTypes.isEmpty()) {
                if (mimeTypes.size() == 1) {
                    mimeType = (String) CollectionUtils.first(mimeTypes);
                } else {
                    String commonType = (String) CollectionUtils.first(mimeTypes);
                    int lastIndex = PlatformUtils.lastIndex(mimeTypes);
                    boolean compatible = true;
                    for (int i = 1; i <= lastIndex; i++) {
                        if (!Checks.areEqual(commonType, mimeTypes.get(i))) {
                            if (!Checks.areEqual(mimeTypeRoot(commonType), mimeTypeRoot((String) mimeTypes.get(i)))) {
                                compatible = false;
                                break;
                            }
                            commonType = mimeTypeRoot((String) mimeTypes.get(i)).concat("/*");
                        }
                    }
                    if (compatible) {
                        mimeType = commonType;
                    }
                }
            }
            intent.setType(mimeType);
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        }
        // Text and subject are attached to file shares as extras as well.
        if (text != null) {
            intent.putExtra("android.intent.extra.TEXT", text);
        }
        if (subject != null) {
            intent.putExtra("android.intent.extra.SUBJECT", subject);
        }
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = withResult ? Intent.createChooser(intent, null, PendingIntent.getBroadcast((Context) this.primary, 0, new Intent((Context) this.primary, (Class<?>) SharePlusPendingIntent.class), ((Number) ((LazyHolder) this.quinary).getValue()).intValue() | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender()) : Intent.createChooser(intent, null);
        // Every package that resolves the chooser is granted read and
        // write access (mode 3) to each URI.
        List<ResolveInfo> resolveInfos = getContext().getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
        Checks.checkExpressionNotNull(resolveInfos, "queryIntentActivities(...)");
        for (ResolveInfo info : resolveInfos) {
            String packageName = info.activityInfo.packageName;
            for (Uri uri : (ArrayList<Uri>) uris) {
                getContext().grantUriPermission(packageName, uri, 3);
            }
        }
        Checks.checkNotNull(chooser);
        // The same launch path as shareText, now carrying the URI grants.
        launchIntent(chooser, withResult);
    }

    public final void launchIntent(Intent intent, boolean withResult) {
        // With an activity, the chooser starts from it, and with the fixed request code when a
        // result is wanted, so the outcome comes back to that activity.
        Activity activity = (Activity) this.secondary;
        if (activity != null) {
            if (withResult) {
                Checks.checkNotNull(activity);
                activity.startActivityForResult(intent, 22643);
                return;
            } else {
                Checks.checkNotNull(activity);
                activity.startActivity(intent);
                return;
            }
        }
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
        // context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (withResult) {
            UnavailableState unavailableState = (UnavailableState) this.tertiary;
            // The compareAndSet makes the unavailable reply happen at most once per holder, and
            // clearing the callback drops it afterwards. The reply is sent before the activity
            // starts, so a caller waiting for a chosen target gets this marker instead.
            if (unavailableState.callbackUsed.compareAndSet(false, true)) {
                MethodResult callback = unavailableState.callback;
                if (callback != null) {
                    ((ReplyHandler) callback).success("dev.fluttercommunity.plus/share/unavailable");
                    unavailableState.callback = null;
                }
            }
        }
        ((Context) this.primary).startActivity(intent);
    }

    public final void renderPath(Path target) {
        // secondary tracks the current point, tertiary the last control point, and quaternary the
        // start of the current subpath; quinary is only reset here. Each call starts from the
        // origin with an empty path.
        Checks.checkParameterNotNull(target, "target");
        AndroidPath pathWriter = (AndroidPath) target;
        pathWriter.reset();
        PathPoint pathPoint = (PathPoint) this.secondary;
        pathPoint.x = 0.0f;
        pathPoint.y = 0.0f;
        PathPoint pathPoint2 = (PathPoint) this.tertiary;
        pathPoint2.x = 0.0f;
        pathPoint2.y = 0.0f;
        PathPoint pathPoint3 = (PathPoint) this.quaternary;
        pathPoint3.x = 0.0f;
        pathPoint3.y = 0.0f;
        PathPoint pathPoint4 = (PathPoint) this.quinary;
        pathPoint4.x = 0.0f;
        pathPoint4.y = 0.0f;
        // The node list in primary starts empty in the kind 5 constructor and must be filled
        // before rendering.
        List segments = (List) this.primary;
        int size = segments.size();
        for (int i = 0; i < size; i++) {
            PathNode next = (PathNode) segments.get(i);
            // Close returns the current point and control point to the subpath start and moves
            // there, so following relative commands are measured from it. Example: MoveTo(10,10),
            // RelativeLineTo(5,0), Close leaves the current point at (10,10).
            if (next instanceof PathNode.Close) {
                ((PathPoint) this.secondary).x = ((PathPoint) this.quaternary).x;
                ((PathPoint) this.secondary).y = ((PathPoint) this.quaternary).y;
                ((PathPoint) this.tertiary).x = ((PathPoint) this.quaternary).x;
                ((PathPoint) this.tertiary).y = ((PathPoint) this.quaternary).y;
                pathWriter.getInternalPath().close();
                pathWriter.moveTo(((PathPoint) this.secondary).x, ((PathPoint) this.secondary).y);
            } else if (next instanceof PathNode.RelativeMoveTo) {
                ((PathPoint) this.secondary).x += ((PathNode.RelativeMoveTo) next).getDx();
                ((PathPoint) this.secondary).y += ((PathNode.RelativeMoveTo) next).getDy();
                // A relative move also starts a new subpath, so the subpath start follows the new
                // current point.
                pathWriter.getInternalPath().rMoveTo(((PathNode.RelativeMoveTo) next).getDx(), ((PathNode.RelativeMoveTo) next).getDy());
                ((PathPoint) this.quaternary).x = ((PathPoint) this.secondary).x;
                ((PathPoint) this.quaternary).y = ((PathPoint) this.secondary).y;
            } else if (next instanceof PathNode.MoveTo) {
                ((PathPoint) this.secondary).x = ((PathNode.MoveTo) next).getX();
                ((PathPoint) this.secondary).y = ((PathNode.MoveTo) next).getY();
                pathWriter.moveTo(((PathPoint) this.secondary).x, ((PathPoint) this.secondary).y);
                ((PathPoint) this.quaternary).x = ((PathPoint) this.secondary).x;
                ((PathPoint) this.quaternary).y = ((PathPoint) this.secondary).y;
            } else if (next instanceof PathNode.RelativeLineTo) {
                float dy = ((PathNode.RelativeLineTo) next).getDy();
                pathWriter.relativeLineTo(((PathNode.RelativeLineTo) next).getDx(), dy);
                ((PathPoint) this.secondary).x += ((PathNode.RelativeLineTo) next).getDx();
                ((PathPoint) this.secondary).y += dy;
            } else if (next instanceof PathNode.LineTo) {
                float x = ((PathNode.LineTo) next).getX();
                float y = ((PathNode.LineTo) next).getY();
                pathWriter.lineTo(x, y);
                ((PathPoint) this.secondary).x = ((PathNode.LineTo) next).getX();
                ((PathPoint) this.secondary).y = y;
            } else {
                // Horizontal and vertical lines keep the other coordinate from the tracked current
                // point.
                if (next instanceof PathNode.RelativeHorizontalTo) {
                    pathWriter.relativeLineTo(((PathNode.RelativeHorizontalTo) next).getDx(), 0.0f);
                    ((PathPoint) this.secondary).x += ((PathNode.RelativeHorizontalTo) next).getDx();
                } else if (next instanceof PathNode.HorizontalTo) {
                    pathWriter.lineTo(((PathNode.HorizontalTo) next).getX(), ((PathPoint) this.secondary).y);
                    ((PathPoint) this.secondary).x = ((PathNode.HorizontalTo) next).getX();
                } else if (next instanceof PathNode.RelativeVerticalTo) {
                    pathWriter.relativeLineTo(0.0f, ((PathNode.RelativeVerticalTo) next).getDy());
                    ((PathPoint) this.secondary).y += ((PathNode.RelativeVerticalTo) next).getDy();
                } else if (next instanceof PathNode.VerticalTo) {
                    pathWriter.lineTo(((PathPoint) this.secondary).x, ((PathNode.VerticalTo) next).getY());
                    ((PathPoint) this.secondary).y = ((PathNode.VerticalTo) next).getY();
                } else {
                    // The second control point is remembered in tertiary. Node types not matched
                    // here draw nothing and leave every tracked point unchanged.
                    if (next instanceof PathNode.CurveTo) {
                        pathWriter.getInternalPath().cubicTo(((PathNode.CurveTo) next).getX1(), ((PathNode.CurveTo) next).getY1(), ((PathNode.CurveTo) next).getX2(), ((PathNode.CurveTo) next).getY2(), ((PathNode.CurveTo) next).getX3(), ((PathNode.CurveTo) next).getY3());
                        ((PathPoint) this.tertiary).x = ((PathNode.CurveTo) next).getX2();
                        ((PathPoint) this.tertiary).y = ((PathNode.CurveTo) next).getY2();
                        ((PathPoint) this.secondary).x = ((PathNode.CurveTo) next).getX3();
                        ((PathPoint) this.secondary).y = ((PathNode.CurveTo) next).getY3();
                    } else if (next instanceof PathNode.RelativeArcTo) {
                        PathNode.RelativeArcTo arc = (PathNode.RelativeArcTo) next;
                        float startX = ((PathPoint) this.secondary).x;
                        // The arc's end is the current point plus the node's dx and dy; the path's
                        // current point is already at the arc start, as arcToCubics requires.
                        float endX = arc.getArcStartDx() + startX;
                        float startY = ((PathPoint) this.secondary).y;
                        float endY = arc.getArcStartDy() + startY;
                        arcToCubics(target, startX, startY, endX, endY, arc.getHorizontalEllipseRadius(), arc.getVerticalEllipseRadius(), arc.getTheta(), arc.isMoreThanHalf(), arc.isPositiveArc());
                        ((PathPoint) this.secondary).x = endX;
                        ((PathPoint) this.secondary).y = endY;
                        ((PathPoint) this.tertiary).x = endX;
                        ((PathPoint) this.tertiary).y = endY;
                    }
                }
            }
        }
    }

    @Override
    public final Object then(Task task) {
        // Each successful page appends both of its lists to the running results, and a non-null
        // token requests the next page and chains this same continuation on the executor in
        // tertiary. The loop ends when the token is null, completing the source with the combined
        // lists.
        if (task.isSuccessful()) {
            com.google.firebase.storage.i_2 listResult = (com.google.firebase.storage.i_2) task.getResult();
            ((List) this.primary).addAll(listResult.a);
            ((List) this.secondary).addAll(listResult.b);
            String pageToken = listResult.c;
            if (pageToken != null) {
                ((com.google.firebase.storage.n_2) this.quinary).d(null, pageToken).continueWithTask((Executor) this.tertiary, this);
            } else {
                ((TaskCompletionSource) this.quaternary).setResult(new com.google.firebase.storage.i_2(null, (List) this.primary, (List) this.secondary));
            }
        } else {
            ((TaskCompletionSource) this.quaternary).setException(task.getException());
        }
        // The real outcome goes through the TaskCompletionSource; the returned task is always
        // already completed with null.
        return Tasks.forResult(null);
    }

    @Override
    public final String toString() {
        // Only kind 14 formats the slots as an event; every other kind uses Object's default text.
        switch (this.kind) {
            case 14:
                return "RemoteEvent{snapshotVersion=" + ((VersionStamp) this.primary) + ", targetChanges=" + ((Map) this.secondary) + ", targetMismatches=" + ((Map) this.tertiary) + ", documentUpdates=" + ((Map) this.quaternary) + ", resolvedLimboDocuments=" + ((Set) this.quinary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Passes the value on by posting a runnable to the LazyValue in secondary instead of handling
     * it in this call.
     */
    @Override
    public final void z(Object value) {
        ((LazyValue) this.secondary).post(new DispatchRunnable(14, this, value));
    }

    /**
     * The activity slot starts null, so until it is filled getContext returns this context and
     * launchIntent takes the new-task path. The provider authority and the pending-intent flags
     * are computed on first use.
     */
    public ShareHandler(Context context, UnavailableState unavailableState) {
        this.kind = 18;
        this.secondary = null;
        this.primary = context;
        this.tertiary = unavailableState;
        this.quaternary = LazyFactory.create(new ImageTask(this, 11));
        this.quinary = LazyFactory.create(DefaultSupplier.INSTANCE);
    }

    /**
     * Two surfaces and their settings, stored for the kind 2 role.
     */
    public ShareHandler(OutputSurface outputSurface, OutputSurface outputSurface2, OutputSettings outputSettings) {
        this.kind = 2;
        this.secondary = outputSurface;
        this.tertiary = outputSurface2;
        this.primary = outputSettings;
    }

    public ShareHandler(int kind) {
        this.kind = kind;
        // Case 10 breaks out of the switch and nulls every slot; the other cases return early, and
        // any kind not listed leaves the slots null.
        switch (kind) {
            case 5:
                this.primary = new ArrayList<>();
                this.secondary = new PathPoint();
                this.tertiary = new PathPoint();
                this.quaternary = new PathPoint();
                this.quinary = new PathPoint();
                return;
            case 10:
                break;
            case 25:
                // Case 25 uses a pool for queue nodes, fair locks for the tail (secondary) and
                // head (tertiary), and one node that is both head and tail.
                this.primary = new LockCondition(10000, ly.img.android.pesdk.utils.I_2.a);
                this.secondary = new ReentrantLock(true);
                this.tertiary = new ReentrantLock(true);
                this.quinary = new H_2();
                this.quaternary = this.quinary;
                return;
            default:
                return;
        }
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.quaternary = null;
        this.quinary = null;
    }

    /**
     * Paging state for then: result lists in primary and secondary, the executor in tertiary, the
     * completion source in quaternary and the storage reference in quinary.
     */
    public ShareHandler(com.google.firebase.storage.n_2 storageReference, ArrayList arrayList, ArrayList arrayList2, PageCallback pageCallback, TaskCompletionSource taskCompletionSource) {
        this.kind = 16;
        this.quinary = storageReference;
        this.primary = arrayList;
        this.secondary = arrayList2;
        this.tertiary = pageCallback;
        this.quaternary = taskCompletionSource;
    }

    /**
     * primary gets a fresh plain Object; the provider, action and component fill the next three
     * slots.
     */
    public ShareHandler(ActivityProvider activityProvider, EditAction editAction, ComponentName componentName) {
        this.kind = 0;
        this.primary = new Object();
        this.secondary = activityProvider;
        this.tertiary = editAction;
        this.quaternary = componentName;
        this.quinary = null;
    }

    public ShareHandler(ActivityBinding activityBinding) {
        this.kind = 17;
        this.quinary = activityBinding;
    }

    /**
     * Both scopes are built around the same editor host; runLocked uses the lock in quaternary.
     */
    public ShareHandler(EditorHost editorHost) {
        this.kind = 6;
        Checks.checkParameterNotNull(editorHost, "this$0");
        this.quinary = editorHost;
        this.primary = new ComposeScopeB(editorHost);
        this.secondary = new ComposeScopeB((EditorHost) this.quinary);
        this.quaternary = new ReentrantLock();
    }

    /**
     * Insertion-ordered sets for addUnique; the StateOwner in quinary is the argument passed to
     * the callback.
     */
    public ShareHandler(Function1 adapterHost) {
        this.kind = 4;
        this.primary = adapterHost;
        this.secondary = new LinkedHashSet<>();
        this.tertiary = new LinkedHashSet<>();
        this.quaternary = new LinkedHashSet<>();
        this.quinary = new StateOwner(this, 9);
    }

    /**
     * Each mutator constructor tags its type in quaternary and fills only the slot that type uses:
     * secondary for a rect, primary for a matrix, tertiary for radii.
     */
    public ShareHandler(FlutterMutatorsStack flutterMutatorsStack, Rect rect) {
        this.kind = 19;
        this.quinary = flutterMutatorsStack;
        this.quaternary = MutatorType.CLIP_RECT;
        this.secondary = rect;
    }

    public ShareHandler(FlutterMutatorsStack flutterMutatorsStack, Matrix matrix) {
        this.kind = 19;
        this.quinary = flutterMutatorsStack;
        this.quaternary = MutatorType.TRANSFORM;
        this.primary = matrix;
    }

    public ShareHandler(FlutterMutatorsStack flutterMutatorsStack, Rect rect, float[] radii) {
        this.kind = 19;
        this.quinary = flutterMutatorsStack;
        this.quaternary = MutatorType.CLIP_RRECT;
        this.secondary = rect;
        this.tertiary = radii;
    }

    /**
     * Copies a config's fields into the builder slots, so build reproduces it as long as every
     * required field is non-null.
     */
    public ShareHandler(CaptureConfig captureConfig) {
        this.kind = 1;
        this.primary = captureConfig.resolution;
        this.secondary = captureConfig.dynamicRange;
        this.tertiary = captureConfig.frameRateRange;
        this.quaternary = captureConfig.settings;
        this.quinary = captureConfig.zslDisabled;
    }

    public ShareHandler(CaptureConfig captureConfig, int flags) {
        // The flags argument is ignored.
        this(captureConfig);
    }

    /**
     * kind 7 keeps the LazyValue in secondary, which z posts to, and leaves primary null.
     */
    public ShareHandler(LazyValue lazyValue, Object value, StateRecord stateRecord, androidx.lifecycle.LiveData lifecycleSource) {
        this.kind = 7;
        this.secondary = lazyValue;
        this.tertiary = value;
        this.quaternary = stateRecord;
        this.quinary = lifecycleSource;
        this.primary = null;
    }
}
