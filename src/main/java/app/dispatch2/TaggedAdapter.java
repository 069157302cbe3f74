/*
 * Wraps one target object and a kind tag so that a single class can serve many callback and helper
 * interfaces. Each method casts target to the type it needs, so only the methods matching the
 * target a constructor stored will work, and a non-null target of another type fails with
 * ClassCastException. The protobuf writer methods share state with the output stream: the stream
 * constructor stores this adapter in the stream's f field, and nested message and group bodies are
 * written back through it. Other methods drive a crop view, merge document view changes in a
 * TreeMap, grow a keyset with fresh key ids, turn a trace into a metric record, balance a stack of
 * byte strings, and map auth or token task results. Only then() reads kind; the constructors set
 * it and the other methods ignore it.
 */
package app.dispatch2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.util.Log;

import app.auth.AuthCallState;
import app.auth.SignInResult;
import app.auth.TotpSecretImpl;
import app.authapi.AuthResultBase;
import app.authapi.CredentialException;
import app.bridge.BridgeHandler;
import app.channel.JsonCodec;
import app.channel.MessageDecoder;
import app.channel.MessageHandler;
import app.common.Checks;
import app.counters.Counter;
import app.crop.WheelListener;
import app.cropui.CropListener;
import app.encoding.TextEncoding;
import app.engine.EngineLookup;
import app.engine.EngineSource;
import app.items.ItemList;
import app.json.ObjectMaker;
import app.jsonio.JsonSetupException;
import app.keyset.KeyDataProto;
import app.keyset.KeyEntry;
import app.keyset.KeyTemplateProto;
import app.keyset.KeysetProto;
import app.keyset.KeysetProtoBuilder;
import app.keyset.PrefixType;
import app.messaging.MessageChannel;
import app.model.Doc;
import app.model.DocKey;
import app.model.MutableDoc;
import app.perf.MetricRecord;
import app.perf.MetricRecordBuilder;
import app.perf.SessionProto;
import app.phone.NumberDesc;
import app.random.RandomIds;
import app.reply.Reply;
import app.resources.LocaleStrings;
import app.rpc.Headers;
import app.session.PerfSession;
import app.store.PatternCache;
import app.store.StoreCallback;
import app.store.StoreListener;
import app.store.StoreRunner;
import app.strings.HashUtils;
import app.tasks.EnumHelpers;
import app.tink.KeyHandle;
import app.tink.KeyRegistry;
import app.trace.Tracing;
import app.transport.ClientStream;
import app.transport.TransportState;
import app.util3.PlatformUtils;
import app.view.ChangeKind;
import app.view.ViewChange;
import app.work.CallbackRunnable;

import com.google.android.gms.internal.firebase_auth_api.zzahh;
import com.google.android.gms.internal.firebase_auth_api.zzahn;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.metrics.Trace;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;

import javax.crypto.NoSuchPaddingException;

public final class TaggedAdapter implements EngineSource, Continuation, StoreListener, StoreCallback, ObjectMaker, WheelListener, CropListener, MessageHandler, BridgeHandler {
    /**
     * Every constructor sets this, and its runtime type decides which methods work: for example a
     * TreeMap for addChange, an ArrayDeque for pushRope, a Trace for buildMetric.
     */
    public Object target;
    /**
     * Read only by then(), where 4 and 5 pick the credential and token branches and every other
     * value takes the default branch.
     */
    public int kind;

    /**
     * Builds the request path from the stream's full method name, so "pkg.Svc/Call" becomes
     * "/pkg.Svc/Call". With a payload, the stream is switched to GET and the encoded payload is
     * appended after "?".
     */
    public final void writeHeaders(Headers headers, byte[] payload) {
        Tracing.startTask();
        try {
            String path = "/" + ((ClientStream) this.target).method.fullMethodName;
            if (payload != null) {
                ((ClientStream) this.target).useGet = true;
                path = path + "?" + TextEncoding.base64.encode(payload);
            }
            // Header delivery runs under the transport state's lock, so it cannot interleave with
            // other code that synchronizes on the same lock.
            synchronized (((ClientStream) this.target).transportState.lock) {
                TransportState.streamHeaders(((ClientStream) this.target).transportState, headers, path);
            }
        } catch (Throwable th) {
            try {
                Tracing.impl.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        Tracing.impl.getClass();
    }

    /**
     * Passes 0, the protobuf varint wire type, and sends the value through x0. writeUInt32 and
     * writeSInt32 go through A0 instead, and writeEnum uses the same x0 path as this method.
     */
    public final void writeInt32(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.n_2 output = (com.google.crypto.tink.shaded.protobuf.n_2) this.target;
        output.z0(fieldNumber, 0);
        output.x0(value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.n_2) this.target).B0(fieldNumber, value);
    }

    /**
     * Wire type 2 marks a length-delimited field. The value from message.b(schema) goes to A0
     * before the body, and schema.h writes the body through output.f, which the stream constructor
     * set to this adapter.
     */
    public final void writeMessage(int fieldNumber, com.google.crypto.tink.shaded.protobuf.h0_2 schema, Object value) {
        com.google.crypto.tink.shaded.protobuf.n_2 output = (com.google.crypto.tink.shaded.protobuf.n_2) this.target;
        com.google.crypto.tink.shaded.protobuf.b_2 message = (com.google.crypto.tink.shaded.protobuf.b_2) value;
        output.z0(fieldNumber, 2);
        output.A0(message.b(schema));
        schema.h(message, output.f);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        ((com.google.crypto.tink.shaded.protobuf.n_2) this.target).t0(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.n_2) this.target).v0(fieldNumber, value);
    }

    /**
     * Worked values of the mapping below: -1 becomes 1, 1 becomes 2 and -2 becomes 3. For -1 the
     * shift by 31 gives all ones, and -1 ^ -2 is 1.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.n_2 output = (com.google.crypto.tink.shaded.protobuf.n_2) this.target;
        output.z0(fieldNumber, 0);
        // ZigZag encoding
        output.A0((value >> 31) ^ (value << 1));
    }

    /**
     * The shift by 63 fills with the sign bit, so the same mapping holds for 64 bits: 0 to 0, -1
     * to 1, 1 to 2.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        // ZigZag encoding
        ((com.google.crypto.tink.shaded.protobuf.n_2) this.target).B0(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public final void writeUInt32(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.n_2 output = (com.google.crypto.tink.shaded.protobuf.n_2) this.target;
        output.z0(fieldNumber, 0);
        output.A0(value);
    }

    public final void writeInt64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.n_2) this.target).B0(fieldNumber, value);
    }

    /**
     * The value goes out as a single byte, 1 for true and 0 for false, after z0 gets wire type 0.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        com.google.crypto.tink.shaded.protobuf.n_2 output = (com.google.crypto.tink.shaded.protobuf.n_2) this.target;
        output.z0(fieldNumber, 0);
        output.q0(value ? (byte) 1 : (byte) 0);
    }

    public final void writeBytes(int fieldNumber, com.google.crypto.tink.shaded.protobuf.j_2 bytes) {
        com.google.crypto.tink.shaded.protobuf.n_2 output = (com.google.crypto.tink.shaded.protobuf.n_2) this.target;
        output.z0(fieldNumber, 2);
        output.s0(bytes);
    }

    @Override
    public final void wrapCropBounds() {
        ((UCropActivity) this.target).b1.setImageToWrapCropBounds(true);
    }

    /**
     * Maps the wheel delta f to a scale step of (max - min) / 15000 per unit. With min 1, max 16
     * and f 1000 the step is 1.0, so scale 2 becomes 3. Both branches pivot around the centre of
     * the view's RectF.
     */
    @Override
    public final void onZoom(float f) {
        // A positive delta passes the new absolute scale to i().
        if (f > 0.0F) {
            GestureCropImageView gestureCropImageView = ((UCropActivity) this.target).b1;
            float currentScale = gestureCropImageView.getCurrentScale();
            float maxScale = ((UCropActivity) this.target).b1.getMaxScale();
            float minScale = ((UCropActivity) this.target).b1.getMinScale();
            float newScale = (((maxScale - minScale) / 15000.0f) * f) + currentScale;
            RectF rectF = gestureCropImageView.M0;
            gestureCropImageView.i(newScale, rectF.centerX(), rectF.centerY());
            return;
        }
        GestureCropImageView gestureCropImageView2 = ((UCropActivity) this.target).b1;
        float currentScale2 = gestureCropImageView2.getCurrentScale();
        float maxScale2 = ((UCropActivity) this.target).b1.getMaxScale();
        float minScale2 = ((UCropActivity) this.target).b1.getMinScale();
        float newScale2 = (((maxScale2 - minScale2) / 15000.0f) * f) + currentScale2;
        RectF rectF2 = gestureCropImageView2.M0;
        float centerX = rectF2.centerX();
        float centerY = rectF2.centerY();
        // A zero or negative delta only applies when the result stays at or above the min scale,
        // and h() receives a ratio rather than a scale. Scale 2 with f -1000 gives 1, so h gets 1
        // / 2 = 0.5. A result below min leaves the view unchanged.
        if (newScale2 >= gestureCropImageView2.getMinScale()) {
            gestureCropImageView2.h(newScale2 / gestureCropImageView2.getCurrentScale(), centerX, centerY);
        }
    }

    @Override
    public final void run() {
        ((StoreRunner) this.target).runInTransaction("build overlays", new CallbackRunnable(this, 12));
    }

    /**
     * Returns true only for a full match of the cached pattern: with pattern \d{3}, input "123"
     * matches, while "1234" passes lookingAt but fails matches. An empty pattern returns false
     * without touching the cache.
     */
    public final boolean matchesPattern(CharSequence input, NumberDesc desc) {
        String pattern = desc.pattern;
        if (pattern.length() == 0) {
            return false;
        }
        Matcher matcher = ((PatternCache) this.target).getPattern(pattern).matcher(input);
        if (matcher.lookingAt()) {
            return matcher.matches();
        }
        return false;
    }

    public final void writeDouble(int fieldNumber, double value) {
        com.google.crypto.tink.shaded.protobuf.n_2 output = (com.google.crypto.tink.shaded.protobuf.n_2) this.target;
        output.getClass();
        output.v0(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeEnum(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.n_2 output = (com.google.crypto.tink.shaded.protobuf.n_2) this.target;
        output.z0(fieldNumber, 0);
        output.x0(value);
    }

    public final void writeFloat(float value, int fieldNumber) {
        com.google.crypto.tink.shaded.protobuf.n_2 output = (com.google.crypto.tink.shaded.protobuf.n_2) this.target;
        output.getClass();
        output.t0(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, com.google.crypto.tink.shaded.protobuf.h0_2 schema, Object value) {
        com.google.crypto.tink.shaded.protobuf.n_2 output = (com.google.crypto.tink.shaded.protobuf.n_2) this.target;
        com.google.crypto.tink.shaded.protobuf.b_2 message = (com.google.crypto.tink.shaded.protobuf.b_2) value;
        output.z0(fieldNumber, 3);
        schema.h(message, output.f);
        output.z0(fieldNumber, 4);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        ((com.google.crypto.tink.shaded.protobuf.n_2) this.target).t0(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.n_2) this.target).v0(fieldNumber, value);
    }

    /** Merges a new change for a document with any change already recorded for it. */
    public final void addChange(ViewChange change) {
        // Entries are keyed by the document key in the TreeMap, so each document holds at most one
        // pending change and entries come out in key order.
        Doc doc = change.document;
        DocKey key = ((MutableDoc) doc).key;
        ViewChange oldChange = (ViewChange) ((TreeMap) this.target).get(key);
        if (oldChange == null) {
            ((TreeMap) this.target).put(key, change);
            return;
        }
        // The checks below run in order and the first that fits wins. For example, METADATA
        // followed by REMOVED hits the first check and simply stores REMOVED.
        ChangeKind added = ChangeKind.ADDED;
        ChangeKind metadata = ChangeKind.METADATA;
        ChangeKind oldType = oldChange.type;
        ChangeKind newType = change.type;
        // An existing METADATA change is replaced by any new change except ADDED.
        if (newType != added && oldType == metadata) {
            ((TreeMap) this.target).put(key, change);
            return;
        }
        ChangeKind removed = ChangeKind.REMOVED;
        // A METADATA change on top of ADDED or MODIFIED keeps the older type but takes the newer
        // document.
        if (newType == metadata && oldType != removed) {
            ((TreeMap) this.target).put(key, new ViewChange(oldType, doc));
            return;
        }
        ChangeKind modified = ChangeKind.MODIFIED;
        if (newType == modified && oldType == modified) {
            ((TreeMap) this.target).put(key, new ViewChange(modified, doc));
            return;
        }
        // MODIFIED after ADDED stays ADDED, now carrying the newer document.
        if (newType == modified && oldType == added) {
            ((TreeMap) this.target).put(key, new ViewChange(added, doc));
            return;
        }
        // REMOVED after ADDED cancels out, so the key is dropped entirely.
        if (newType == removed && oldType == added) {
            ((TreeMap) this.target).remove(key);
            return;
        }
        // REMOVED after MODIFIED keeps the older document, not the one carried by the removal.
        if (newType == removed && oldType == modified) {
            ((TreeMap) this.target).put(key, new ViewChange(removed, oldChange.document));
        } else {
            // ADDED after REMOVED becomes MODIFIED with the new document.
            if (newType == added && oldType == removed) {
                ((TreeMap) this.target).put(key, new ViewChange(modified, doc));
                return;
            }
            // Every other pair, such as ADDED after ADDED or METADATA after REMOVED, reaches
            // failInternal. The throw null raises NullPointerException only if that call returns.
            PlatformUtils.failInternal("Unsupported combination of changes %s after %s", newType, oldType);
            throw null;
        }
    }

    /**
     * Kind 23 stores a MessageChannel on "flutter/system" using JsonCodec. onMessage, by contrast,
     * expects an ItemList target.
     */
    public TaggedAdapter(ItemList itemList) {
        this.kind = 23;
        this.target = new MessageChannel(itemList, "flutter/system", JsonCodec.INSTANCE, null);
    }

    /**
     * Builds the entry from KeyRegistry key data and the template's output prefix type, then
     * appends it to the keyset held by the target builder. As in newKeyEntry, builder.e() is
     * called before builder.b is changed. An UNKNOWN_PREFIX template fails in newKeyEntry before
     * anything is appended.
     */
    public final void createKey(KeyTemplateProto format) throws GeneralSecurityException {
        synchronized (this) {
            KeyEntry entry;
            synchronized (this) {
                entry = newKeyEntry(KeyRegistry.newKeyData(format), format.getOutputPrefixType());
            }
            com.google.crypto.tink.shaded.protobuf.w_2 builder = (KeysetProtoBuilder) this.target;
            builder.e();
            KeysetProto.addKey((KeysetProto) builder.b, entry);
        }
    }

    /**
     * The id loop calls containsKeyId on the target's keyset, so the target must be a
     * KeysetProtoBuilder, and with n keys each attempt scans all n entries. The prefix check runs
     * only after an id is drawn.
     */
    public final synchronized KeyEntry newKeyEntry(KeyDataProto keyFormat, PrefixType outputPrefixType) throws GeneralSecurityException {
        int keyId;
        synchronized (this) {
            // pick a random key id that is not yet used in the keyset
            do {
                keyId = RandomIds.nextKeyId();
            } while (containsKeyId(keyId));
            if (outputPrefixType == PrefixType.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException("unknown output prefix type");
            }
            com.google.crypto.tink.shaded.protobuf.w_2 builder = KeyEntry.newBuilder();
            builder.e();
            KeyEntry.setKeyData((KeyEntry) builder.b, keyFormat);
            builder.e();
            KeyEntry.setKeyId((KeyEntry) builder.b, keyId);
            builder.e();
            KeyEntry.markEnabled((KeyEntry) builder.b);
            builder.e();
            KeyEntry.setPrefixType((KeyEntry) builder.b, outputPrefixType);
            return (KeyEntry) builder.b();
        }
    }

    @Override
    public final void fitCropView() {
        ((UCropActivity) this.target).b1.f();
    }

    /**
     * Each subtrace is wrapped in a kind-15 adapter and recursed into, so nested traces become
     * nested records to any depth.
     */
    public final MetricRecord buildMetric() {
        MetricRecordBuilder builder = MetricRecord.newBuilder();
        builder.setName(((Trace) this.target).d);
        builder.setStartTime(((Trace) this.target).z0.a);
        Trace trace = (Trace) this.target;
        builder.setDuration(trace.z0.b(trace.A0));
        // Each counter contributes its name and its count as read at this moment.
        for (Counter counter : ((Trace) this.target).e.values()) {
            builder.putCounter(counter.name, counter.count.get());
        }
        ArrayList subtraces = ((Trace) this.target).Y;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                builder.addSubtrace(new TaggedAdapter(subtrace, 15).buildMetric());
            }
        }
        Map<String, String> attributes = ((Trace) this.target).getAttributes();
        builder.copyOnWrite();
        MetricRecord.mutableAttributes(builder.instance).putAll(attributes);
        Trace current = (Trace) this.target;
        List sessions;
        // Sessions are copied under the lock on the trace's X list with null entries dropped, so
        // later changes to that list do not reach the record.
        synchronized (current.X) {
            ArrayList nonNullSessions = new ArrayList<>();
            for (PerfSession session : current.X) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions);
        }
        SessionProto[] sessionProtos = PerfSession.buildProtos(sessions);
        // buildProtos may return null, and then no sessions are added.
        if (sessionProtos != null) {
            List sessionList = Arrays.asList(sessionProtos);
            builder.copyOnWrite();
            MetricRecord.addAllSessions(builder.instance, sessionList);
        }
        return builder.build();
    }

    /** Pushes a byte string onto the rope stack, merging smaller neighbours to keep it balanced. */
    public final void pushRope(com.google.protobuf.m_2 byteString) {
        // The binary search on the sorted Z table finds the last index whose entry is at most
        // size. A miss returning -4 means insertion point 3, so index 2 is used.
        if (byteString.n()) {
            int size = byteString.size();
            int binarySearch = Arrays.binarySearch(com.google.protobuf.w0_2.Z, size);
            if (binarySearch < 0) {
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            int x = com.google.protobuf.w0_2.x(binarySearch + 1);
            // If the stack is empty or its top is at least x(index + 1), the piece is pushed
            // unchanged.
            if (((ArrayDeque) this.target).isEmpty() || ((com.google.protobuf.m_2) ((ArrayDeque) this.target).peek()).size() >= x) {
                ((ArrayDeque) this.target).push(byteString);
                return;
            }
            // Otherwise smaller pieces are popped and put on the left, until the top reaches
            // x(index). Earlier bytes thus stay before later ones.
            int x2 = com.google.protobuf.w0_2.x(binarySearch);
            com.google.protobuf.m_2 merged = (com.google.protobuf.m_2) ((ArrayDeque) this.target).pop();
            while (!((ArrayDeque) this.target).isEmpty()) {
                if (((com.google.protobuf.m_2) ((ArrayDeque) this.target).peek()).size() >= x2) {
                    break;
                } else {
                    merged = new com.google.protobuf.w0_2((com.google.protobuf.m_2) ((ArrayDeque) this.target).pop(), merged);
                }
            }
            com.google.protobuf.w0_2 rope = new com.google.protobuf.w0_2(merged, byteString);
            // The combined rope keeps absorbing the stack top while that top is smaller than the
            // threshold for the rope's own size rope.d, found with the same search.
            while (!((ArrayDeque) this.target).isEmpty()) {
                int binarySearch2 = Arrays.binarySearch(com.google.protobuf.w0_2.Z, rope.d);
                if (binarySearch2 < 0) {
                    binarySearch2 = (-(binarySearch2 + 1)) - 1;
                }
                int x3 = com.google.protobuf.w0_2.x(binarySearch2 + 1);
                if (((com.google.protobuf.m_2) ((ArrayDeque) this.target).peek()).size() >= x3) {
                    break;
                }
                rope = new com.google.protobuf.w0_2((com.google.protobuf.m_2) ((ArrayDeque) this.target).pop(), rope);
            }
            ((ArrayDeque) this.target).push(rope);
            return;
        }
        // When n() is false, a w0_2 is split and its e then f parts are pushed in that order,
        // which keeps byte order. Any other type is rejected.
        if (byteString instanceof com.google.protobuf.w0_2) {
            com.google.protobuf.w0_2 rope2 = (com.google.protobuf.w0_2) byteString;
            pushRope(rope2.e);
            pushRope(rope2.f);
            return;
        }
        throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + String.valueOf(byteString.getClass()));
    }

    /**
     * Synchronized on this like createKey, so the keyset built here never sees a half-added key.
     */
    public final synchronized KeyHandle toHandle() throws GeneralSecurityException {
        return KeyHandle.fromKeyset((KeysetProto) ((KeysetProtoBuilder) this.target).b());
    }

    /**
     * With a locale identifier, the string is looked up in a context configured for that parsed
     * locale; otherwise the base context is used. The package name always comes from the base
     * context. getIdentifier returns 0 for an unknown name, which yields null.
     */
    public final String getLocalizedString(String name, String localeIdentifier) {
        Locale locale;
        Context context;
        Context context2 = ((LocaleStrings) this.target).context;
        if (localeIdentifier != null) {
            locale = LocaleStrings.parseLocale(localeIdentifier);
            Configuration configuration = new Configuration(((LocaleStrings) this.target).context.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = ((LocaleStrings) this.target).context.createConfigurationContext(configuration);
        } else {
            context = context2;
        }
        String packageName = ((LocaleStrings) this.target).context.getPackageName();
        int identifier = context.getResources().getIdentifier(name, "string", packageName);
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    /**
     * Needs the target type to be parameterized with a concrete class: EnumSet<Color> gives
     * EnumSet.noneOf(Color.class). A raw EnumSet, or an argument that is a wildcard or type
     * variable, throws JsonSetupException.
     */
    @Override
    public final Object newEmptyEnumSet() {
        Type type = (Type) this.target;
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            throw new JsonSetupException("Invalid EnumSet type: " + ((Type) this.target).toString());
        }
        throw new JsonSetupException("Invalid EnumSet type: " + ((Type) this.target).toString());
    }

    /**
     * Reads two bytes big-endian, so 0x12 then 0x34 give 0x1234, or 4660. At end of stream read
     * returns -1, which the masks turn into 0xFF bytes, so the result is 65535 rather than an
     * exception.
     */
    public final int readUInt16() throws IOException {
        return (((InputStream) this.target).read() << 8) & 65280 | (((InputStream) this.target).read() & 255);
    }

    /**
     * Linear scan over the target builder's current key list that compares ids only.
     */
    public final synchronized boolean containsKeyId(int keyId) {
        Iterator it = Collections.unmodifiableList(((KeysetProto) ((KeysetProtoBuilder) this.target).b).getKeyList()).iterator();
        while (it.hasNext()) {
            if (((KeyEntry) it.next()).getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes the whole buffer as the new list value, then refreshes the list's observer so it
     * sees the replacement.
     */
    @Override
    public final void onMessage(ByteBuffer byteBuffer, Reply reply) {
        ((ItemList) this.target).value = MessageDecoder.INSTANCE.decode(byteBuffer);
        EnumHelpers.refresh(((ItemList) this.target).observer);
    }

    @Override
    public final Object getInstance(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((EngineLookup) this.target).create(str, null);
    }

    /**
     * IllegalAccessException becomes AssertionError because the Field constructor already called
     * setAccessible(true).
     */
    public final void setField(Object instance, Object value) {
        try {
            ((Field) this.target).set(instance, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Appends the contents of values to the target ArrayList. Collection is tested before Iterable
     * because every Collection is Iterable and addAll takes it in one step. An Iterator is
     * drained, so the caller cannot reuse it. A primitive array such as int[] is neither Object[]
     * nor Iterable and throws UnsupportedOperationException.
     */
    public final void spreadInto(Object values) {
        if (values == null) {
            return;
        }
        if (values instanceof Object[]) {
            Object[] array = (Object[]) values;
            // An empty array returns early. Otherwise capacity is grown once before the bulk add,
            // so a large array does not cause repeated resizing.
            if (array.length <= 0) {
                return;
            }
            ((ArrayList) this.target).ensureCapacity(((ArrayList) this.target).size() + array.length);
            Collections.addAll((ArrayList) this.target, array);
            return;
        }
        if (values instanceof Collection) {
            ((ArrayList) this.target).addAll((Collection) values);
            return;
        }
        if (!(values instanceof Iterable)) {
            if (values instanceof Iterator) {
                Iterator it = (Iterator) values;
                while (it.hasNext()) {
                    ((ArrayList) this.target).add(it.next());
                }
                return;
            }
            throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(values.getClass()));
        }
        Iterator it2 = ((Iterable) values).iterator();
        while (it2.hasNext()) {
            ((ArrayList) this.target).add(it2.next());
        }
    }

    @Override
    public final Object then(Task task) {
        Task forResult;
        switch (this.kind) {
            case 4:
                // Kind 4: with no stored credential the task passes through untouched. A success
                // is rewrapped with the credential added. A CredentialException failure gets the
                // credential set on it before the failure is passed on.
                if (((AuthCallState) this.target).credential == null) {
                    forResult = task;
                } else if (task.isSuccessful()) {
                    SignInResult signInResult = (SignInResult) ((AuthResultBase) task.getResult());
                    forResult = Tasks.forResult(new SignInResult(signInResult.user, signInResult.info, ((AuthCallState) this.target).credential));
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof CredentialException) {
                        ((CredentialException) exception).credential = ((AuthCallState) this.target).credential;
                    }
                    forResult = Tasks.forException(exception);
                }
                return forResult;
            // Kind 5: a failed token task is logged and M0 is called with the fixed string
            // "NO_RECAPTCHA" in place of a token, so M0 runs on success and failure alike.
            case 5:
                androidx.camera.extensions.internal.sessionprocessor.e_2 recaptchaWrapper = (androidx.camera.extensions.internal.sessionprocessor.e_2) this.target;
                if (!task.isSuccessful()) {
                    Exception exception2 = task.getException();
                    Checks.requireNonNull(exception2);
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception2.getMessage() + "\n\n Failing open with a fake token.");
                    forResult = recaptchaWrapper.M0("NO_RECAPTCHA");
                } else {
                    forResult = recaptchaWrapper.M0((String) task.getResult());
                }
                return forResult;
            // Every other kind: failures pass through as a failed task. A success must be a zzahn
            // whose three string values are non-empty; with its three numeric values and the
            // target as the FirebaseAuth, they build a TotpSecretImpl. Any other response type
            // throws IllegalArgumentException instead of returning a failed task.
            default:
                if (!task.isSuccessful()) {
                    Exception exception3 = task.getException();
                    Checks.requireNonNull(exception3);
                    forResult = Tasks.forException(exception3);
                } else {
                    zzahh response = (zzahh) task.getResult();
                    if (response instanceof zzahn) {
                        zzahn totpResponse = (zzahn) response;
                        String zzf = totpResponse.zzf();
                        Checks.requireNonEmpty(zzf);
                        String zze = totpResponse.zze();
                        Checks.requireNonEmpty(zze);
                        int zzc = totpResponse.zzc();
                        int zzb = totpResponse.zzb();
                        long zzd = totpResponse.zzd();
                        String zza = totpResponse.zza();
                        Checks.requireNonEmpty(zza);
                        forResult = Tasks.forResult(new TotpSecretImpl(zzf, zze, zzc, zzb, zzd, zza, (FirebaseAuth) this.target));
                    } else {
                        String message = HashUtils.formatMessage("Response should be an instance of StartTotpMfaEnrollmentResponse but was ", response.getClass().getName(), ".");
                        throw new IllegalArgumentException(message);
                    }
                }
                return forResult;
        }
    }

    /**
     * Kind 28: an empty ArrayList with the given initial capacity, the target spreadInto fills.
     */
    public TaggedAdapter(int capacity) {
        this.kind = 28;
        this.target = new ArrayList(capacity);
    }

    /**
     * The delegated constructor already sets kind 3, and it is set again here.
     */
    public TaggedAdapter(EngineLookup keyManager) {
        this(keyManager, 3);
        this.kind = 3;
    }

    /**
     * Delegates to the two-int constructor, so the target is an empty ArrayDeque as pushRope
     * needs.
     */
    public TaggedAdapter() {
        this(18, 0);
        this.kind = 18;
    }

    /**
     * Kind 0: the field is made accessible once here, which setField relies on.
     */
    public TaggedAdapter(Field field) {
        this.kind = 0;
        this.target = field;
        field.setAccessible(true);
    }

    /**
     * The second argument is ignored, and kind picks the target. 11 gives m_2.b, 14 gives null and 17 a
     * PatternCache(100, 3). 18 gives an ArrayDeque for pushRope, and any other value a TreeMap, as
     * addChange expects.
     */
    public TaggedAdapter(int kindValue, int unused) {
        this.kind = kindValue;
        if (kindValue != 11) {
            if (kindValue != 14) {
                if (kindValue != 17) {
                    if (kindValue != 18) {
                        this.target = new TreeMap();
                        return;
                    } else {
                        this.target = new ArrayDeque();
                        return;
                    }
                }
                this.target = new PatternCache(100, 3);
                return;
            }
            this.target = null;
            return;
        }
        this.target = com.google.protobuf.m_2.b;
    }

    public TaggedAdapter(WeakReference weakReference) {
        this.kind = 29;
        this.target = weakReference;
    }

    /**
     * Kind 2: a null stream is rejected with NullPointerException. Then this adapter is stored in
     * the stream's f field, so writeMessage and writeGroup hand nested bodies back to it.
     */
    public TaggedAdapter(com.google.crypto.tink.shaded.protobuf.n_2 codedOutputStream) {
        this.kind = 2;
        Charset charset = com.google.crypto.tink.shaded.protobuf.C_2.a;
        if (codedOutputStream == null) {
            throw new NullPointerException("output");
        }
        this.target = codedOutputStream;
        codedOutputStream.f = this;
    }

    public TaggedAdapter(Field field, int unused) {
        this(field);
        this.kind = 0;
    }

    /**
     * General form that stores any target with any kind, as buildMetric does with kind 15 for
     * subtraces.
     */
    public TaggedAdapter(Object target, int kindValue) {
        this.kind = kindValue;
        this.target = target;
    }
}
