/*
 * Maps state event names to IndexedEventCall objects for AudioCompositionPCMData, so that an event
 * dispatcher can route the VIDEO_REMOVED event, and the init pass, to clearing the object's unused
 * PCM cache. The static block fills the maps once per class load, and every getter returns those
 * shared maps; only the synchronous map holds an entry. IndexedEventCall resolves each index back
 * into the static methods here, which cast the passed object to AudioCompositionPCMData.
 */
package ly.img.android.pesdk.backend.decoder.sound;

import app.events.EventCall;
import app.events.EventCallRegistry;
import app.events.EventCaller;

import app.settings.StateHolder;

import java.util.Map;
import java.util.TreeMap;

/**
 * Registers the state event calls of {@link AudioCompositionPCMData}.
 */
public class $AudioCompositionPCMData_EventAccessor implements EventCallRegistry {

  private static final TreeMap<String, EventCall> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, EventCall> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, EventCall> workerThreadCalls = new TreeMap<>();
  private static EventCall initCall;

  static {
    // Index 0 routes to clearCache, which clears the cache without checking any state.
    synchronyCalls.put("VideoCompositionSettings.VIDEO_REMOVED", new IndexedEventCall(0));

    // Index 1 routes to clearCacheIfVideoRemoved, which clears the cache only when the event name
    // is already among the caller's init states.
    initCall = new IndexedEventCall(1);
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

  public static void clearCache(final EventCaller eventCaller, final Object object,
                                boolean forQueue) {
    clearUnusedPcmCache2(eventCaller, object, forQueue);
  }

  public static void clearCacheIfVideoRemoved(final EventCaller eventCaller, final Object object,
                                              boolean forQueue) {
    clearPcmCacheIfVideoRemoved(eventCaller, object, forQueue);
  }

  private static void clearPcmCacheIfVideoRemoved(final EventCaller eventCaller,
                                                  final Object object, boolean forQueue) {
    AudioCompositionPCMData audioCompositionPCMData = (AudioCompositionPCMData) object;
    String variable = "VideoCompositionSettings.VIDEO_REMOVED";
    // The caller must be a StateHolder, or this cast throws ClassCastException.
    StateHolder stateHolder = (StateHolder) eventCaller;

    if (stateHolder.initStates.contains(variable)) {
      audioCompositionPCMData . clearUnusedPcmCache();
    }
  }

  private static void clearUnusedPcmCache2(final EventCaller eventCaller, final Object object,
                                           boolean forQueue) {
    AudioCompositionPCMData audioCompositionPCMData = (AudioCompositionPCMData) object;
    audioCompositionPCMData . clearUnusedPcmCache();
  }

}
