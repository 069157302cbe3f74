/*
 * Maps editor and trim state event names to IndexedEventCall objects for AudioSourcePlayer, so
 * that an event dispatcher can pause, resume, stop or re-mute the player when those states fire.
 * The static block fills the shared maps once per class load; only the synchronous map holds
 * entries, and the main-thread and worker-thread maps stay empty. IndexedEventCall turns each
 * index back into one of the public static methods here. Each public method forwards to a private
 * handler, which casts the object to AudioSourcePlayer and calls one of its methods.
 */
package ly.img.android.pesdk.backend.decoder.sound;

import app.events.EventCall;
import app.events.EventCallRegistry;
import app.events.EventCaller;

import java.util.Map;
import java.util.TreeMap;

/**
 * Registers the state event calls of {@link AudioSourcePlayer}.
 */
public class $AudioSourcePlayer_EventAccessor implements EventCallRegistry {

  private static final TreeMap<String, EventCall> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, EventCall> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, EventCall> workerThreadCalls = new TreeMap<>();
  private static EventCall initCall;

  static {
    // Indexes 2 to 5 map in order to pausePlayer, resumePlayer, stopPlayer and muteChangePlayer,
    // so PAUSE reaches onAppPause, RESUME reaches onAppResume, SHUTDOWN reaches onAppStop and
    // MUTE_STATE reaches onMuteChange.
    synchronyCalls.put("EditorShowState.PAUSE", new IndexedEventCall(2));
    synchronyCalls.put("EditorShowState.RESUME", new IndexedEventCall(3));
    synchronyCalls.put("EditorShowState.SHUTDOWN", new IndexedEventCall(4));
    synchronyCalls.put("TrimSettings.MUTE_STATE", new IndexedEventCall(5));

    // IndexedEventCall has no case for index 6, so its default branch sends the init call to
    // ignoreEvent.
    initCall = new IndexedEventCall(6);
  }

  @Override
  public Map<String, EventCall> getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override
  public Map<String, EventCall> getMainThreadCalls() {
    return mainThreadCalls;
  }

  @Override
  public Map<String, EventCall> getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  @Override
  public EventCall getInitCall() {
    return initCall;
  }

  private static void handlePause(final EventCaller eventCaller, final Object object,
                                  boolean forQueue) {
    AudioSourcePlayer audioSourcePlayer = (AudioSourcePlayer) object;
    audioSourcePlayer . onAppPause();
  }

  private static void handleResume(final EventCaller eventCaller, final Object object,
                                   boolean forQueue) {
    AudioSourcePlayer audioSourcePlayer = (AudioSourcePlayer) object;
    audioSourcePlayer . onAppResume();
  }

  private static void handleStop(final EventCaller eventCaller, final Object object,
                                 boolean forQueue) {
    AudioSourcePlayer audioSourcePlayer = (AudioSourcePlayer) object;
    audioSourcePlayer . onAppStop();
  }

  private static void handleMuteChange(final EventCaller eventCaller, final Object object,
                                       boolean forQueue) {
    AudioSourcePlayer audioSourcePlayer = (AudioSourcePlayer) object;
    audioSourcePlayer . onMuteChange();
  }

  private static void handleIgnore(final EventCaller eventCaller, final Object object,
                                   boolean forQueue) {
    // The cast still throws ClassCastException when the object is not an AudioSourcePlayer, even
    // though nothing is called on the result.
    AudioSourcePlayer audioSourcePlayer = (AudioSourcePlayer) object;
  }

  /**
   * The public entry points below are what IndexedEventCall calls; each passes all three arguments
   * unchanged to its private handler.
   */
  public static void pausePlayer(final EventCaller eventCaller, final Object object,
                                 boolean forQueue) {
    handlePause(eventCaller, object, forQueue);
  }

  public static void resumePlayer(final EventCaller eventCaller, final Object object,
                                  boolean forQueue) {
    handleResume(eventCaller, object, forQueue);
  }

  public static void stopPlayer(final EventCaller eventCaller, final Object object,
                                boolean forQueue) {
    handleStop(eventCaller, object, forQueue);
  }

  public static void muteChangePlayer(final EventCaller eventCaller, final Object object,
                                      boolean forQueue) {
    handleMuteChange(eventCaller, object, forQueue);
  }

  public static void ignoreEvent(final EventCaller eventCaller, final Object object,
                                 boolean forQueue) {
    handleIgnore(eventCaller, object, forQueue);
  }

}
