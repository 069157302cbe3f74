/*
 * Exercises the many roles that CallbackRouter's constructors produce, each through the API that
 * role exposes. These roles turn WorkInfo updates into upload messages in a TaskCache, bind SQLite
 * query arguments, encode event messages, forward DRM, audio and analytics events, read table
 * sections, seek by timestamp, filter HLS variants, complete an operation, publish distinct
 * values, print themselves and trace fragments. The recorder helper makes dynamic proxies that log
 * each call as its name and arguments and run any posted Runnable at once, so tests compare exact
 * call sequences. Every test builds its own objects, and those that post to the main looper idle
 * it before asserting.
 */
package app.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Pair;
import android.util.SparseArray;
import android.view.WindowInsetsAnimation;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.work.Data;
import androidx.work.Operation;
import androidx.work.WorkInfo;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.SectionReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.HandlerWrapper;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.firebase.perf.metrics.Trace;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.upload.TaskCache;

@RunWith(RobolectricTestRunner.class)
public class CallbackRouterTest {

    /** Each call on the proxy, as the method's name followed by its arguments. */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<List<Object>> calls) {
        // A proxy over the one interface: after recording, it returns false for boolean methods
        // and null for everything else, so the methods a test calls on it must return void,
        // boolean or a reference type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            List<Object> call = new ArrayList<>();
            call.add(method.getName());
            // args is null for a method without parameters, so such a call is recorded as its name
            // alone.
            if (args != null) {
                call.addAll(Arrays.asList(args));
            }
            calls.add(call);
            // Any method named post runs its Runnable on the calling thread and reports success,
            // so posted work has finished and been recorded before the call returns.
            if (method.getName().equals("post")) {
                ((Runnable) args[0]).run();
                return true;
            }
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    private static WorkInfo work(UUID id, WorkInfo.State state, Map<String, Object> output, Map<String, Object> progress) {
        // Builds a WorkInfo with an empty tag list, wrapping the output and progress maps in Data.
        return new WorkInfo(id, state, new Data(output), Collections.emptyList(), new Data(progress), 0, 0);
    }

    @Test
    public void workUpdatesBecomeUploadMessages() {
        TaskCache cache = new TaskCache();
        CallbackRouter router = new CallbackRouter(cache);
        UUID done = UUID.randomUUID();
        UUID failed = UUID.randomUUID();
        UUID queued = UUID.randomUUID();
        Map<String, Object> doneOutput = new HashMap<>();
        doneOutput.put("statusCode", 201);
        doneOutput.put("headers", "{\"etag\":\"x1\"}");
        doneOutput.put("response", "ok");
        Map<String, Object> failedOutput = new HashMap<>();
        failedOutput.put("errorCode", "upload_error");
        failedOutput.put("errorDetails", new String[] {"a", "b"});
        Map<String, Object> queuedProgress = new HashMap<>();
        queuedProgress.put("progress", 40);

        // One onChanged call carries all three works, so the succeeded, failed and enqueued
        // branches are checked in a single pass.
        router.onChanged(Arrays.asList(
                work(done, WorkInfo.State.SUCCEEDED, doneOutput, Collections.emptyMap()),
                work(failed, WorkInfo.State.FAILED, failedOutput, Collections.emptyMap()),
                work(queued, WorkInfo.State.ENQUEUED, Collections.emptyMap(), queuedProgress)));

        // The message stored under the succeeded work's id string has status 3, the status code
        // 201, the response text as its message and the headers JSON parsed into a map.
        Map<String, Object> doneMessage = cache.X.values.get(done.toString());
        assertEquals(3, doneMessage.get("status"));
        assertEquals(201, doneMessage.get("statusCode"));
        assertEquals("ok", doneMessage.get("message"));
        assertEquals(Collections.singletonMap("etag", "x1"), doneMessage.get("headers"));
        // The failed output holds no statusCode, yet its message carries 500 along with status 4;
        // errorCode and errorDetails come back as code and details.
        Map<String, Object> failedMessage = cache.X.values.get(failed.toString());
        assertEquals(4, failedMessage.get("status"));
        assertEquals(500, failedMessage.get("statusCode"));
        assertEquals("upload_error", failedMessage.get("code"));
        assertArrayEquals(new String[] {"a", "b"}, (String[]) failedMessage.get("details"));
        // The enqueued work gets status 1 under its id, while its progress is stored apart in
        // progressStore as an update with status -1 and progress 40.
        assertEquals(1, cache.X.values.get(queued.toString()).get("status"));
        Map<String, Object> queuedUpdate = cache.progressStore.values.get(queued.toString());
        assertEquals(-1, queuedUpdate.get("status"));
        assertEquals(40, queuedUpdate.get("progress"));
    }

    @Test
    public void successWithoutResponseReadsTheResponseFile() throws Exception {
        java.io.File file = java.io.File.createTempFile("response", ".txt");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), "line1\nline2\n".getBytes(StandardCharsets.UTF_8));
        TaskCache cache = new TaskCache();
        UUID id = UUID.randomUUID();
        // The succeeded output names a response_file but holds no response, so the message text
        // has to come from that file.
        router(cache).onChanged(Collections.singletonList(work(id, WorkInfo.State.SUCCEEDED,
                Collections.singletonMap("response_file", file.getPath()), Collections.emptyMap())));
        Map<String, Object> message = cache.X.values.get(id.toString());
        // The file's lines are joined without their newlines: "line1\nline2\n" becomes
        // "line1line2".
        assertEquals("line1line2", message.get("message"));
        // With no headers in the output, headers come back as an empty map, not null.
        assertEquals(Collections.emptyMap(), message.get("headers"));
    }

    private static CallbackRouter router(TaskCache cache) {
        return new CallbackRouter(cache);
    }

    @Test
    public void queryBindsItsArgumentsFromIndexOne() {
        List<List<Object>> calls = new ArrayList<>();
        SupportSQLiteProgram program = recorder(SupportSQLiteProgram.class, calls);
        byte[] blob = {1};
        // The arguments span six kinds: null, byte array, float, int, string and boolean.
        CallbackRouter query = new CallbackRouter(23, "SELECT ?", new Object[] {null, blob, 1.5f, 7, "s", true});

        query.bindTo(program);

        assertEquals("SELECT ?", query.getSql());
        assertEquals(6, query.getArgCount());
        // Positions count from 1, as SQLite binding does; the float 1.5f is bound as the double
        // 1.5, the int 7 as 7L and true as 1L.
        assertEquals(Arrays.asList(Arrays.asList("bindNull", 1), Arrays.asList("bindBlob", 2, blob),
                Arrays.asList("bindDouble", 3, 1.5), Arrays.asList("bindLong", 4, 7L), Arrays.asList("bindString", 5, "s"),
                Arrays.asList("bindLong", 6, 1L)), calls);
        // A plain Object matches none of the bind kinds, so binding throws, and the message names
        // the value's 1-based position, 2.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> new CallbackRouter(23, "SELECT ?", new Object[] {"s", new Object()}).bindTo(program));
        assertTrue(error.getMessage().contains(" at index 2 "));
    }

    @Test
    public void eventMessageEncodesItsFieldsInOrder() {
        // The cast fixes which two-argument constructor a null second argument selects.
        CallbackRouter encoder = new CallbackRouter(24, (Object) null);
        // EventMessage("ab", null, 5, 6, {7, 8, 9}) encodes to 23 bytes. These are "ab" and a 0
        // terminator, then a lone 0 for the null value. Next come duration 5 and id 6 as two
        // 8-byte big-endian longs, followed by the three data bytes: 2 + 1 + 1 + 8 + 8 + 3 = 23.
        byte[] bytes = encoder.encode(new EventMessage("ab", null, 5, 6, new byte[] {7, 8, 9}));
        assertEquals(23, bytes.length);
        assertArrayEquals(new byte[] {'a', 'b', 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 6, 7, 8, 9}, bytes);
    }

    @Test
    public void mediaEventsReachTheCollectorInPlaylistNumbering() {
        List<List<Object>> events = new ArrayList<>();
        I2.f0_2 holder = new I2.f0_2();
        holder.d = 5;
        MediaSource.MediaPeriodId active = new MediaSource.MediaPeriodId("period", 3);
        holder.c.add(active);
        // The handler proxy runs posted work at once, so any events the listener posts reach the
        // collector proxy before each call returns.
        I2.h0_2 list = new I2.h0_2(recorder(AnalyticsCollector.class, events),
                recorder(HandlerWrapper.class, new ArrayList<>()));
        CallbackRouter listener = new CallbackRouter(4, holder, list);

        // This period matches the uid and sequence number of the one added to the holder, and it
        // is forwarded with window index 2 arriving as 7.
        listener.onDrmKeysLoaded(2, new MediaSource.MediaPeriodId("period", 3));
        // A period with another uid and sequence number produces no event, which is why only two
        // events reach the collector.
        listener.onDrmKeysLoaded(2, new MediaSource.MediaPeriodId("other", 9));
        // With no period id the event still passes, carrying the null along, and its window index
        // 1 arrives as 6.
        listener.onDrmSessionAcquired(1, null, 4);

        assertEquals(2, events.size());
        assertEquals("onDrmKeysLoaded", events.get(0).get(0));
        assertEquals(7, events.get(0).get(1));
        MediaSource.MediaPeriodId resolved = (MediaSource.MediaPeriodId) events.get(0).get(2);
        // The forwarded period's uid becomes a pair of holder.b and the original uid, while the
        // sequence number 3 is kept.
        assertEquals(Pair.create(holder.b, "period"), resolved.periodUid);
        assertEquals(3, resolved.windowSequenceNumber);
        assertEquals(Arrays.asList("onDrmSessionAcquired", 6, null, 4), events.get(1));
    }

    @Test
    public void rendererEventsArePostedToTheListener() {
        List<List<Object>> calls = new ArrayList<>();
        // This Handler posts to the shadowed main looper, so nothing reaches the listener until
        // that looper is idled.
        CallbackRouter audio = new CallbackRouter(new Handler(Looper.getMainLooper()),
                recorder(AudioRendererEventListener.class, calls));

        audio.postDecoderInitialized(10, 20, "decoder");
        audio.postDecoderReleased("decoder");
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // The posted calls reach the listener in posting order with arguments reordered and
        // widened: (10, 20, "decoder") arrives as ("decoder", 10L, 20L).
        assertEquals(Arrays.asList(Arrays.asList("onAudioDecoderInitialized", "decoder", 10L, 20L),
                Arrays.asList("onAudioDecoderReleased", "decoder")), calls);
    }

    @Test
    public void programAssociationTableRegistersOneReaderPerProgram() {
        K3.F_2 extractor = new K3.F_2(0);
        // Key 0 holds a reader before consuming, so the assertion below can show that its entry is
        // gone afterwards.
        extractor.h.put(0, new SectionReader(new CallbackRouter(extractor)));
        CallbackRouter patReader = new CallbackRouter(extractor);
        byte[] section = {0x00, (byte) 0x80, 0, 0, 0, 0, 0, 0,
                0x00, 0x00, (byte) 0xE0, 0x10, 0x00, 0x01, (byte) 0xE1, 0x00};

        patReader.consume(new ParsableByteArray(section));

        // After one section, a new SectionReader sits under 0x100, nothing sits under 0x10 or 0,
        // and n is 1.
        assertTrue(extractor.h.get(0x100) instanceof SectionReader);
        assertNull(extractor.h.get(0x10));
        assertNull(extractor.h.get(0));
        assertEquals(1, extractor.n);
    }

    /**
     * Builds a 14-byte block that starts 0, 0, 1, 0xBA. Bytes 4 to 8 hold scr's bits 32 down to 0,
     * in groups of 3, 2, 8, 5, 2, 8 and 5 bits, with the fixed bits 0x44 in byte 4 and 0x04 in
     * bytes 6 and 8. The last five bytes never change.
     */
    private static byte[] pack(long scr) {
        return new byte[] {0, 0, 1, (byte) 0xBA,
                (byte) (0x44 | ((scr >> 30) & 7) << 3 | ((scr >> 28) & 3)), (byte) (scr >> 20),
                (byte) (((scr >> 15) & 0x1F) << 3 | 0x04 | ((scr >> 13) & 3)), (byte) (scr >> 5),
                (byte) ((scr & 0x1F) << 3 | 0x04), 0x01, 0x01, (byte) 0x89, (byte) 0xC3, (byte) 0xF8};
    }

    @Test
    public void scrSeekerFindsThePackBeforeTheTarget() throws Exception {
        // Two blocks back to back, at offsets 0 and 14; TimestampAdjuster turns 90 kHz ticks into
        // microseconds, so 90000 and 270000 ticks fall at 1 s and 3 s.
        byte[] stream = new byte[28];
        System.arraycopy(pack(90000), 0, stream, 0, 14);
        System.arraycopy(pack(270000), 0, stream, 14, 14);
        CallbackRouter seeker = new CallbackRouter(new TimestampAdjuster(TimestampAdjuster.MODE_NO_OFFSET));

        BinarySearchSeeker.TimestampSearchResult found = seeker.searchForTimestamp(
                input(stream), 2_000_000);
        BinarySearchSeeker.TimestampSearchResult early = seeker.searchForTimestamp(
                input(stream), 500_000);

        // A 2 s target lies between the blocks' 1 s and 3 s and gives type 0 with byte position 4.
        // A 0.5 s target lies before the first block and gives type -1, with that block's 1 s as
        // the timestamp to update.
        assertEquals(0, field(found, "type"));
        assertEquals(4L, field(found, "bytePositionToUpdate"));
        assertEquals(-1, field(early, "type"));
        assertEquals(1_000_000L, field(early, "timestampToUpdate"));
    }

    /**
     * A ByteArrayDataSource has to be opened before it is read; the input starts at position 0 and
     * is told the stream's full length.
     */
    private static DefaultExtractorInput input(byte[] stream) throws Exception {
        ByteArrayDataSource source = new ByteArrayDataSource(stream);
        source.open(new DataSpec(Uri.EMPTY));
        return new DefaultExtractorInput(source, 0, stream.length);
    }

    /**
     * Reads a declared field, private or not, by reflection.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void captionTracksTakeTheirFormatsFields() {
        Format caption = new Format.Builder().setSampleMimeType("application/cea-608").setLanguage("en")
                .setAccessibilityChannel(2).build();
        List<List<Object>> calls = new ArrayList<>();
        TrackOutput output = recorder(TrackOutput.class, calls);
        // Any call on this ExtractorOutput proxy returns the recording TrackOutput, so every track
        // the reader asks for is that one proxy.
        ExtractorOutput extractorOutput = (ExtractorOutput) Proxy.newProxyInstance(ExtractorOutput.class.getClassLoader(),
                new Class<?>[] {ExtractorOutput.class}, (proxy, method, args) -> output);
        CallbackRouter seiReader = new CallbackRouter(Collections.singletonList(caption));

        TsPayloadReader.TrackIdGenerator ids = new TsPayloadReader.TrackIdGenerator(1, 2);
        seiReader.initTrackOutputs(extractorOutput, ids);

        // The first call on the track output carries the derived Format as its first argument.
        Format format = (Format) calls.get(0).get(1);
        // The id comes from the generator, while mime type, language and accessibility channel are
        // copied from the given caption format.
        assertEquals(ids.getFormatId(), format.id);
        assertEquals("application/cea-608", format.sampleMimeType);
        assertEquals("en", format.language);
        assertEquals(2, format.accessibilityChannel);
        // The router's second field keeps the created outputs, and index 0 is the very proxy
        // handed out above.
        assertSame(output, ((TrackOutput[]) seiReader.second)[0]);
        // A single text/vtt format makes initialization throw IllegalArgumentException.
        CallbackRouter wrongType = new CallbackRouter(Collections.singletonList(
                new Format.Builder().setSampleMimeType("text/vtt").build()));
        assertThrows(IllegalArgumentException.class,
                () -> wrongType.initTrackOutputs(extractorOutput, new TsPayloadReader.TrackIdGenerator(1, 2)));
    }

    @Test
    public void playlistParserKeepsOnlyTheRequestedVariants() throws Exception {
        // The stream key's group index selects the variant group, and its index 1 names the second
        // variant.
        CallbackRouter factory = new CallbackRouter(11, new DefaultHlsPlaylistParserFactory(),
                Collections.singletonList(new StreamKey(HlsMultivariantPlaylist.GROUP_INDEX_VARIANT, 1)));
        String playlist = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1280000\nlow.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2560000\nhigh.m3u8\n";

        HlsMultivariantPlaylist parsed = (HlsMultivariantPlaylist) factory.createPlaylistParser().parse(
                Uri.parse("http://localhost/master.m3u8"),
                new ByteArrayInputStream(playlist.getBytes(StandardCharsets.UTF_8)));

        // Of the two variants, low at index 0 and high at index 1, only high remains, with its URI
        // resolved against the master playlist's.
        assertEquals(1, parsed.variants.size());
        assertEquals(Uri.parse("http://localhost/high.m3u8"), parsed.variants.get(0).url);
    }

    @Test
    public void eventsHoldTheTimesOfTheirFlaggedEvents() {
        // Only flag 3 is set, and the times array holds an entry under that same key.
        FlagSet flags = new FlagSet.Builder().add(3).build();
        SparseArray<AnalyticsListener.EventTime> times = new SparseArray<>();
        times.put(3, new AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0));

        CallbackRouter events = new CallbackRouter(flags, times);

        // isTrackEnabled answers from the flags: 3 is set and 4 is not.
        assertTrue(events.isTrackEnabled(3));
        assertFalse(events.isTrackEnabled(4));
        assertSame(times.get(3), ((SparseArray) events.second).get(3));
        // With flag 3 set but no time stored for it, construction itself throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new CallbackRouter(flags, new SparseArray<>()));
    }

    @Test
    public void operationStateReachesItsLiveDataAndResult() throws Exception {
        // Each state is checked only after the main looper has run, the point from which the test
        // expects the LiveData to hold it.
        CallbackRouter operation = new CallbackRouter(27, (Object) null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Operation.IN_PROGRESS, operation.getState().getValue());

        operation.setState(Operation.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Operation.SUCCESS, operation.getState().getValue());
        // Once SUCCESS is set, the result future completes with that same state object.
        assertSame(Operation.SUCCESS, operation.getResult().get());

        CallbackRouter failing = new CallbackRouter(27, (Object) null);
        IllegalStateException cause = new IllegalStateException("no");
        // A FAILURE state fails the result future: get throws an ExecutionException whose cause is
        // the exception given.
        failing.setState(new Operation.State.FAILURE(cause));
        shadowOf(Looper.getMainLooper()).idle();
        ExecutionException error = assertThrows(ExecutionException.class, () -> failing.getResult().get());
        assertSame(cause, error.getCause());
    }

    @Test
    public void publishedValuesStayDistinct() throws Exception {
        // Each publish stores a pair of a counter and the value: the first gives Integer.MIN_VALUE
        // + 1 and the second MIN_VALUE + 2. Publishing the same "b" twice therefore still changes
        // the state flow's value, which equal values would not.
        CallbackRouter events = new CallbackRouter((Object) "a");
        events.publish("b");
        kotlin.Pair first = (kotlin.Pair) ((MutableStateFlow) events.first).getValue();
        events.publish("b");
        kotlin.Pair second = (kotlin.Pair) ((MutableStateFlow) events.first).getValue();

        assertEquals(Integer.MIN_VALUE + 1, first.getFirst());
        assertEquals(Integer.MIN_VALUE + 2, second.getFirst());
        assertEquals("b", second.getSecond());
        // The second flow yields the plain published value "b", without its counter.
        Object latest = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first((Flow) events.second, continuation));
        assertEquals("b", latest);
    }

    @Test
    public void boundsAndKeysDescribeThemselves() throws Exception {
        CallbackRouter bounds = new CallbackRouter(new WindowInsetsAnimation.Bounds(
                android.graphics.Insets.of(1, 2, 3, 4), android.graphics.Insets.of(5, 6, 7, 8)));
        assertEquals("Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=5, top=6, right=7, bottom=8}}",
                bounds.toString());
        // The alias passed as the second argument is the one the string reports.
        CallbackRouter key = new CallbackRouter(new KeyGenParameterSpec.Builder("_key",
                KeyProperties.PURPOSE_ENCRYPT).build(), "_key");
        assertEquals("MasterKey{keyAlias=_key, isKeyStoreBacked=false}", key.toString());
    }

    /**
     * The trace name and the parent attribute below come from this class's simple name,
     * HomeFragment.
     */
    public static final class HomeFragment extends q2.C_2 {
    }

    @Test
    public void resumedFragmentsAreTracedUntilPaused() {
        Q9.f_2 recorder = new Q9.f_2();
        recorder.start();
        aa.f_2 transport = new aa.f_2();
        Q9.e_2 monitor = new Q9.e_2(new A7.C_2(), transport, new Q9.c_2(), recorder);
        q2.U_2 manager = new q2.U_2(new q2.U_2.Host(RuntimeEnvironment.getApplication()), null);
        ((CopyOnWriteArrayList<q2.I_2>) manager.n.second).add(new q2.I_2(monitor, false));
        HomeFragment fragment = new HomeFragment();
        fragment.attach(manager, null);

        manager.n.dispatchOnFragmentResumed(fragment, false);
        // Three frames are fed between the resume and pause dispatches, and the sent trace counts
        // them as 3 in all, 2 slow and 1 frozen.
        recorder.frame(10);
        recorder.frame(20);
        recorder.frame(800);
        manager.n.dispatchOnFragmentPaused(fragment, false);

        Trace trace = transport.sent.get(0);
        // The first sent trace is named _st_ plus the fragment's simple name; with no parent
        // fragment the attribute reads "No parent", and no hosting activity attribute is set.
        assertEquals("_st_HomeFragment", trace.getName());
        assertEquals("No parent", trace.getAttribute("Parent_fragment"));
        assertNull(trace.getAttribute("Hosting_activity"));
        assertEquals(3, trace.getLongMetric("_fr_tot"));
        assertEquals(2, trace.getLongMetric("_fr_slo"));
        assertEquals(1, trace.getLongMetric("_fr_fzn"));
        assertTrue(monitor.a.isEmpty());
    }

    @Test
    public void nestedFragmentEventsReachOnlyRecursiveAncestorHolders() {
        q2.U_2.Host host = new q2.U_2.Host(RuntimeEnvironment.getApplication());
        q2.U_2 root = new q2.U_2(host, null);
        HomeFragment parent = new HomeFragment();
        parent.attach(root, null);
        // The child manager is created with the parent fragment, which puts the nested fragment
        // one level below the root.
        q2.U_2 child = new q2.U_2(host, parent);
        HomeFragment nested = new HomeFragment();
        nested.attach(child, null);
        Q9.e_2 recursive = new Q9.e_2(new A7.C_2(), new aa.f_2(), new Q9.c_2(), new Q9.f_2());
        Q9.e_2 local = new Q9.e_2(new A7.C_2(), new aa.f_2(), new Q9.c_2(), new Q9.f_2());
        ((CopyOnWriteArrayList<q2.I_2>) root.n.second).add(new q2.I_2(recursive, true));
        ((CopyOnWriteArrayList<q2.I_2>) root.n.second).add(new q2.I_2(local, false));

        // A resume dispatched on the child reaches the holder added to the root with true, which
        // records the nested fragment with HomeFragment as its parent. The one added with false
        // records nothing.
        child.n.dispatchOnFragmentResumed(nested, false);

        assertEquals("HomeFragment", recursive.a.get(nested).getAttribute("Parent_fragment"));
        assertTrue(local.a.isEmpty());
    }
}
