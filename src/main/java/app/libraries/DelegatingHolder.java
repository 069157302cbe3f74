/*
 * Holds one delegate object plus an integer kind tag set by the constructor, and implements many
 * unrelated callback, listener and conversion interfaces by casting that delegate to whatever type
 * each method needs. Constructors choose or build the delegate: device quirk lookups, a content
 * provider client, a gesture detector, insets controllers picked by SDK level, input content info,
 * an image-geometry value, or an output object that is given a reference back to this holder. A
 * kind-10 holder wraps a kind-12 holder and works as an image processing step: apply dispatches on
 * the image format, produces JPEG bytes with Exif and geometry, and always closes the source
 * image. The write methods forward typed fields to the output delegate, and other methods forward
 * menu, fragment result, loading and timestamp events. Each method works only on a holder built
 * with the matching constructor, because every cast fails on any other delegate type.
 */
package app.libraries;

import com.google.android.exoplayer2.source.TrackGroup;

import D.h0_2;

import I.q_2;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputContentInfo;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.recyclerview.widget.B_2;

import app.coroutine2.BlockOps;
import app.task.AppMenu;
import app.task.BufferFactory;

import assets.AssetType;

import camera.EffectState;
import camera.PanelSources;

import codec.EncodeFailedException;

import compat.ValueHolder;

import config.CaptureResultData;
import config.LoadTaskProvider;
import config.MutableLoadTask;
import config.PictureCacheLoadTask;
import config.QuirkSet;

import editor.ChildPeriod;
import editor.EditorState;

import entries.ValueEntry;

import exif.GizmoLayoutParams;

import fragments.ChatService;
import fragments.EditorScope;
import fragments.ImageSourceCallback;
import fragments.SceneContext;

import futures.CategoryItem;
import futures.ResultCompleter;

import groups.CategoryGroup;

import imaging.CameraPreviewView;

import inputcontent.InputContentSource;

import insets.InsetsControllerApi20;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.KeyboardControllerApi20;
import insets.KeyboardControllerApi30;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

import lists.ListItem;

import loading.LoadCallback;
import loading.Loadable;
import loading.TrackGroupList;

import logging.ScopeBase;

import pipeline.ImageBundle;
import pipeline.ProcessingStep;

import platform.PlatformVariant;

import quirks.DeviceQuirkRegistry;

import results.ResultCallback;
import results.ResultData;

import sources.SourceHandle;

import stages.ProcessingInput;

import timing.SharedState;
import timing.TimingListener;

import util.ValueType;

import widget.PositionListener;
import widget.StateListener;

public class DelegatingHolder implements BufferFactory, StateListener,
        PositionListener, ProcessingStep, CategoryItem, LoadTaskProvider,
        ListItem, InputContentSource, ResultCallback, TimingListener,
        LoadCallback {

    /**
     * Shared static slot; volatile so that a holder written on one thread is seen by readers on
     * other threads without extra locking.
     */
    public static volatile DelegatingHolder instance;

    /**
     * Its runtime type depends on the constructor used; methods cast it without checking kind, so
     * calling a method meant for another kind throws ClassCastException.
     */
    public final Object delegate;
    /**
     * Set by every constructor; only equals, hashCode and toString read it, and they change
     * behaviour only for kind 9.
     */
    public int kind;

    public DelegatingHolder(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 10 nests a kind-12 holder, so convertToBytes can reach the IncorrectJpegMetadataQuirk
     * through two levels of delegate; any other n stores the torch quirk used by
     * shouldUseTorchFor3a. Both quirk users treat a null delegate as the quirk not being present.
     */
    public DelegatingHolder(QuirkSet quirks, int n) {
        kind = n;
        switch (n) {
            case 10:
                delegate = new DelegatingHolder(quirks, 12);
                break;
            case 12:
                delegate = (IncorrectJpegMetadataQuirk) quirks.get(IncorrectJpegMetadataQuirk.class);
                break;
            default:
                delegate = (TorchFlashRequiredFor3aUpdateQuirk) quirks.get(TorchFlashRequiredFor3aUpdateQuirk.class);
        }
    }

    /**
     * Chains to the int constructor, giving a kind-14 holder around a SparseArray with initial
     * capacity 10.
     */
    public DelegatingHolder() {
        this(10);
    }

    public DelegatingHolder(int n) {
        this(new SparseArray(n), 14);
    }

    public DelegatingHolder(Context context, Uri uri) {
        kind = 18;
        delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public DelegatingHolder(SourceHandle source) {
        this(source, 27);
    }

    public DelegatingHolder(EditorState editorState) {
        this(editorState, 28);
    }

    public DelegatingHolder(MutableLoadTask v) {
        this(v, 13);
    }

    /**
     * Gathers the names of all missing properties before throwing, so one exception lists every
     * gap; a null size and a null rect give "Missing required properties: resolution cropRect".
     */
    public DelegatingHolder(Size size, Rect cropRect, int rotation) {
        kind = 9;
        ValueHolder c = new ValueHolder(5);
        c.b = size;
        c.c = cropRect;
        c.d = rotation;
        String missing = "";
        if (((Size) c.b) == null) {
            missing = " resolution";
        }
        if (((Rect) c.c) == null) {
            missing += " cropRect";
        }
        if (((Integer) c.d) == null) {
            missing += " rotationDegrees";
        }
        if (missing.isEmpty()) {
            delegate = new PanelSources(((Size) c.b), ((Rect) c.c), ((Integer) c.d));
        } else {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

    /**
     * The second argument is not read; n alone picks the delegate, and any n other than 7 or 16
     * gets an empty HashSet, which LibraryVersionSet later reads as a Set.
     */
    public DelegatingHolder(int n, int extra) {
        kind = n;
        switch (n) {
            case 7:
                delegate = (ExtraCroppingQuirk) DeviceQuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
                break;
            case 16:
                // SDK 28 and later get variant 0, older releases variant 1.
                delegate = Build.VERSION.SDK_INT >= 28
                        ? new PlatformVariant(0) : new PlatformVariant(1);
                break;
            default:
                delegate = new HashSet();
        }
    }

    public DelegatingHolder(Context context, B_2 listener, int n) {
        this(context, listener);
    }

    public DelegatingHolder(Context context, B_2 listener) {
        kind = 19;
        delegate = new GestureDetector(context, listener, null);
    }

    /**
     * Builds the keyboard controller first because each insets controller takes it as a
     * constructor argument; SDK 30 and up use the newest controllers, SDK 26 to 29 the middle one,
     * and older releases the API 20 versions.
     */
    public DelegatingHolder(Window window, View view) {
        kind = 20;
        AssetType insetsController = new AssetType(0, 0);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            KeyboardControllerApi30 keyboardController = new KeyboardControllerApi30(view);
            keyboardController.view = view;
            insetsController.impl = keyboardController;
        } else {
            insetsController.impl = new KeyboardControllerApi20(view);
        }
        if (sdkInt >= 30) {
            delegate = new InsetsControllerApi30(window, insetsController);
        } else if (sdkInt >= 26) {
            delegate = new InsetsControllerApi26(window, insetsController);
        } else {
            delegate = new InsetsControllerApi20(window, insetsController);
        }
    }

    public DelegatingHolder(Object obj) {
        kind = 21;
        delegate = (InputContentInfo) obj;
    }

    /**
     * Rejects null up front and then stores this holder in output.c, which writeGroup later passes
     * to the schema so nested fields are written back through this same holder.
     */
    public DelegatingHolder(androidx.datastore.preferences.protobuf.q_2 output) {
        kind = 22;
        if (output == null) {
            throw new NullPointerException("output");
        }
        delegate = output;
        output.c = this;
    }

    /**
     * Encodes the image to JPEG bytes, reads Exif back from those bytes, and reports geometry
     * relative to the crop: size and rect start at the crop's origin. Both failures are rethrown
     * as h0_2 with the cause attached.
     */
    public static ImageBundle convertYuvToJpeg(ProcessingInput bundle) throws h0_2 {
        ImageBundle output = bundle.imageBundle;
        EffectState imageProxy = (EffectState) output.image;
        Rect cropRect = output.cropRect;
        byte[] data;
        try {
            data = BlockOps.encodeJpeg(imageProxy, cropRect, bundle.jpegQuality, output.rotationDegrees);
        } catch (EncodeFailedException e) {
            throw new h0_2("Failed to encode the image to JPEG.", e);
        }
        CameraPreviewView exif;
        try {
            exif = new CameraPreviewView(new GizmoLayoutParams(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            throw new h0_2("Failed to extract Exif from YUV-generated JPEG", e);
        }
        Size size = new Size(cropRect.width(), cropRect.height());
        Rect rect = new Rect(0, 0, cropRect.width(), cropRect.height());
        int rotationDegrees = output.rotationDegrees;
        Matrix matrix = new Matrix(output.transform);
        // Shifts the copied transform so crop coordinates become output coordinates; with a crop
        // at left 100, top 50, the point (100, 50) maps to (0, 0).
        matrix.postTranslate(-cropRect.left, -cropRect.top);
        CaptureResultData constraints = output.captureResult;
        // The result is always tagged 256, the same format that apply sends through
        // convertToBytes.
        return new ImageBundle(data, exif, 256, size, rect, rotationDegrees, matrix, constraints);
    }

    /**
     * Copies the first plane's buffer into a byte array; when the nested holder carries the JPEG
     * metadata quirk, the copy is first checked for a scan marker and may be trimmed so it starts
     * at an image-start marker. Exif and geometry are reused from the input bundle unchanged.
     */
    public final ImageBundle convertToBytes(ProcessingInput bundle, int format) {
        ImageBundle output = bundle.imageBundle;
        DelegatingHolder delegatingHolder = (DelegatingHolder) delegate;
        byte[] data;
        EffectState imageProxy = (EffectState) output.image;
        // The delegate here is the nested kind-12 holder made by the kind-10 constructor, and its
        // own delegate is the quirk or null.
        IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) delegatingHolder.delegate;
        if (quirk != null) {
            ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
            int capacity = buffer.capacity();
            data = new byte[capacity];
            // Rewind so the copy starts at position 0 whatever the buffer's position was before.
            buffer.rewind();
            buffer.get(data);
            // Walk the JPEG segment markers looking for a start-of-scan marker (FF DA).
            boolean hasStartOfScan = false;
            // Starts after the first two bytes and, while the current byte is 0xFF, reads a
            // big-endian two-byte length at i+2 and i+3 and jumps by length + 2; at i = 2 with
            // length bytes 0x00 0x10 the next check is at i = 20. The walk ends on a byte that is
            // not 0xFF or when fewer than four bytes remain.
            for (int i = 2; i + 4 <= capacity && data[i] == -1; i += ((data[i + 2] & 0xff) << 8 | data[i + 3] & 0xFF) + 2) {
                if (data[i + 1] == -38) { hasStartOfScan = true; break; }
            }
            // Index 0 means keep the data from its start; it stays 0 whenever a scan marker was
            // found.
            int index = 0;
            if (!hasStartOfScan) {
                // Without a start-of-scan marker, cut the data at the next start-of-image marker (FF D8).
                index = -1;
                for (int i = 2; i + 1 < capacity; i++) {
                    if (data[i] == -1 && data[i + 1] == -40) { index = i; break; }
                }
            }
            // When no image-start marker is found the full capacity-sized array is kept; otherwise
            // the copy runs from index up to the buffer's limit, which can be shorter than its
            // capacity.
            if (index != -1) {
                data = Arrays.copyOfRange(data, index, buffer.limit());
            }
        } else {
            ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
            data = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(data);
        }
        CameraPreviewView exif = output.exif;
        // Fails fast with a NullPointerException if the input bundle carries no Exif.
        Objects.requireNonNull(exif);
        Size size = output.size;
        Rect rect = output.cropRect;
        int rotationDegrees = output.rotationDegrees;
        Matrix matrix = output.transform;
        CaptureResultData constraints = output.captureResult;
        return new ImageBundle(data, exif, format, size, rect, rotationDegrees, matrix, constraints);
    }

    /**
     * Format 35 goes through convertYuvToJpeg, 256 and 4101 through convertToBytes, and any other
     * format throws IllegalArgumentException. Both paths copy pixel data into a new byte array, so
     * the image can be closed in the finally block on success and on failure alike.
     */
    @Override
    public final Object apply(Object object) throws Exception {
        ProcessingInput bundle = (ProcessingInput) object;
        ImageBundle output = null;
        try {
            output = bundle.imageBundle;
            int format = output.format;
            label:
            {
                if (format != 35) {
                    if (format == 256 || format == 4101) {
                        output = convertToBytes(bundle, format);
                        break label;
                    }
                    throw new IllegalArgumentException("Unexpected format: " + format);
                }
                output = convertYuvToJpeg(bundle);
            }
            return output;
        } finally {
            ((EffectState) bundle.imageBundle.image).close();
        }
    }

    @Override
    public final PictureCacheLoadTask getLoadTask() {
        return (PictureCacheLoadTask) delegate;
    }

    /**
     * For kind 9 the other object is unwrapped when it is also a kind-9 holder, so two holders
     * compare by their PanelSources values; comparing directly with a PanelSources also works.
     * Other kinds use identity.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 9:
                if (obj instanceof DelegatingHolder && ((DelegatingHolder) obj).kind == 9) {
                    obj = ((DelegatingHolder) obj).delegate;
                }
                return ((PanelSources) delegate).equals(obj);
            default:
                return super.equals(obj);
        }
    }

    /**
     * Kind 9 hashes the PanelSources delegate so equal holders hash alike, matching equals.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 9:
                return ((PanelSources) delegate).hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 9:
                return ((PanelSources) delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * The completer is stored on the delegate only after the check, whose message says the result
     * may be set once, against an already present completer; the return value is a label built
     * from this holder's toString.
     */
    @Override
    public final Object attachCompleter(ResultCompleter completer) {
        com.bumptech.glide.d_2.E(
                "The result can only set once!",
                ((q_2) delegate).completer == null
        );
        ((q_2) delegate).completer = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * Reads from the argument rather than the delegate, so it works on a holder of any kind.
     */
    @Override
    public final int getValue(Object obj) {
        return ((ValueEntry) obj).value;
    }

    @Override
    public final boolean getFlag(Object obj) {
        return ((ValueEntry) obj).flag;
    }

    @Override
    public void onScrolled(int n, float f) {}

    @Override
    public void onStateChanged(int n) {}

    /**
     * Each write method casts the delegate to the output passed to the output constructor and
     * forwards the field number with the value.
     */
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).I(fieldNumber, value);
    }

    @Override
    public final void onMenuClosed(AppMenu subMenuBuilder, boolean allMenusAreClosing) {
        j.H_2 dl = (j.H_2) delegate;
        dl.closeMenu(subMenuBuilder);
    }

    @Override
    public final boolean onSubMenuOpened(AppMenu subMenuBuilder) {
        j.H_2 dl = (j.H_2) delegate;
        Window.Callback win = dl.window.getCallback();
        if (win != null) {
            win.onMenuOpened(108, subMenuBuilder);
        }
        return true;
    }

    @Override
    public final void onResult(Object o) {
        ResultData result = (ResultData) o;
        EditorScope scope = (EditorScope) delegate;
        ImageSourceCallback pending = (ImageSourceCallback) scope.pendingResults.pollLast();
        if (pending == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        } else {
            SceneContext fragment = scope.store.find(pending.who);
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + pending.who);
            } else {
                fragment.deliverResult(pending.requestCode, result.resultCode, result.data);
            }
        }
    }

    /**
     * Raw bits keep NaN payloads exactly as stored instead of collapsing them to one canonical
     * NaN.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        androidx.datastore.preferences.protobuf.q_2 output = (androidx.datastore.preferences.protobuf.q_2) delegate;
        output.O(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).Q(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).M(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).O(fieldNumber, value);
    }

    /**
     * Takes the value before the field number, unlike the other write methods here.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        androidx.datastore.preferences.protobuf.q_2 output = (androidx.datastore.preferences.protobuf.q_2) delegate;
        output.M(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Writes an opening tag, then lets the schema write the nested fields through output.c, which
     * is this holder, then a closing tag for the same field number.
     */
    public final void writeGroup(int fieldNumber, androidx.datastore.preferences.protobuf.l0_2 schema, Object message) throws IOException {
        androidx.datastore.preferences.protobuf.q_2 output = (androidx.datastore.preferences.protobuf.q_2) delegate;
        androidx.datastore.preferences.protobuf.b_2 msg = (androidx.datastore.preferences.protobuf.b_2) message;
        output.W(fieldNumber, 3);
        schema.i(msg, output.c);
        output.W(fieldNumber, 4);
    }

    /**
     * Shares Q with writeInt32, so an enum value is encoded exactly like an int32 of the same
     * number.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).Q(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).Z(fieldNumber, value);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).X(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).Z(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, androidx.datastore.preferences.protobuf.l0_2 schema, Object o) throws IOException {
        androidx.datastore.preferences.protobuf.q_2 output = (androidx.datastore.preferences.protobuf.q_2) delegate;
        output.S(fieldNumber, (androidx.datastore.preferences.protobuf.b_2) o, schema);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).M(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).O(fieldNumber, value);
    }

    // ZigZag encoding
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).X(fieldNumber, value >> 31 ^ value << 1);
    }

    /**
     * Same mapping with a 63-bit shift for 64-bit values; -2 becomes 3 and 2 becomes 4.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).Z(fieldNumber, value >> 63 ^ value << 1);
    }

    public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.k_2 value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) delegate).K(fieldNumber, value);
    }

    public final EditorScope getFragmentManager() {
        // Delegate must be the ChatService; both fragment methods reach its editorScope.
        return ((ChatService) delegate).editorScope;
    }

    public final void execPendingTransactions() {
        ((ChatService) delegate).editorScope.executePending();
    }

    @Override
    public final void requestPermission() {
        ((InputContentInfo) delegate).requestPermission();
    }

    @Override
    public final Uri getContentUri() {
        return ((InputContentInfo) delegate).getContentUri();
    }

    @Override
    public final Uri getLinkUri() {
        return ((InputContentInfo) delegate).getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return ((InputContentInfo) delegate).getDescription();
    }

    @Override
    public final Object getInputContentInfo() {
        return (InputContentInfo) delegate;
    }

    @Override
    public void onSelected(int i) {}

    /**
     * Reads the flag and value under the shared lock so they are seen as a consistent pair; with
     * no value a fixed negative fallback is stored instead. The group is refreshed after the
     * timestamp is set so the refresh sees the new value.
     */
    public final void applyTimestamp() {
        CategoryGroup group = (CategoryGroup) delegate;
        long timestamp;
        synchronized (SharedState.lock) {
            timestamp = SharedState.hasValue ? SharedState.value : -9223372036854775807L;
        }
        group.timestamp = timestamp;
        group.refresh(true);
    }

    /**
     * Returns true only when the quirk is present and either the SDK is below 28 or the
     * supported-mode lookup on quirk.a does not give 5; a null quirk always gives false. The
     * decision is logged on every call.
     */
    public final boolean shouldUseTorchFor3a() {
        boolean use = false;
        TorchFlashRequiredFor3aUpdateQuirk quirk =
                (TorchFlashRequiredFor3aUpdateQuirk) delegate;
        if (quirk != null) {
            boolean externalFlashSupported;
            if (Build.VERSION.SDK_INT < 28) {
                externalFlashSupported = false;
            } else {
                externalFlashSupported = ValueType.getSupportedMode(quirk.a, 5) == 5;
            }
            use = !externalFlashSupported;
        }
        ScopeBase.log("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + use);
        return use;
    }

    /**
     * The argument is ignored; the callback receives the delegate EditorState itself.
     */
    @Override
    public final void onContinueLoading(Loadable hs) {
        EditorState result = (EditorState) delegate;
        result.callback.onContinueLoading(result);
    }

    /**
     * Does nothing until the pending counter drops to zero or below, so the merge waits for the
     * last child; once at or below zero, every further call repeats the merge and notification.
     */
    public final void mergeAndNotify() {
        EditorState weaves;
        if (--((EditorState) delegate).pendingCount <= 0) {
            weaves = (EditorState) delegate;
            // First pass only counts, so the combined array can be sized exactly before copying.
            int length = 0;
            for (ChildPeriod weave : weaves.children) {
                weave.checkPrepared();
                length += weave.trackGroups.length;
            }
            TrackGroup[] allGroups = new TrackGroup[length];
            weaves = (EditorState) delegate;
            length = 0;

            // Second pass copies groups in child order; children with 2 and 3 groups fill slots
            // 0–1 and 2–4 of a 5-slot array.
            for (ChildPeriod weave : weaves.children) {
                weave.checkPrepared();
                int weaveGroup = weave.trackGroups.length;
                for (int j = 0; j < weaveGroup; ++j) {
                    weave.checkPrepared();
                    allGroups[length++] = weave.trackGroups.get(j);
                }
            }
            weaves = (EditorState) delegate;
            // The merged list is stored before onPrepared runs so the callback can read it.
            weaves.trackGroups = new TrackGroupList(allGroups);
            weaves = (EditorState) delegate;
            weaves.callback.onPrepared(weaves);
        }
    }
}
