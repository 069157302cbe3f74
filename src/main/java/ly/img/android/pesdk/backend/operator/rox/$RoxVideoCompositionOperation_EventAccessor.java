/*
 * A static registry that maps state event names to calls on a RoxVideoCompositionOperation,
 * grouped by the thread they run on. Only the synchronous group has an entry, and the init call
 * does nothing.
 */
package ly.img.android.pesdk.backend.operator.rox;

import app.events.EventCall;
import app.events.EventCallRegistry;

import java.util.Map;
import java.util.TreeMap;

/**
 * Registers the state event calls of {@link RoxVideoCompositionOperation}: an export's request for
 * the next frame moves the composition on by one frame.
 */
public class $RoxVideoCompositionOperation_EventAccessor implements EventCallRegistry {
  private static final TreeMap<String, EventCall> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, EventCall> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, EventCall> workerThreadCalls = new TreeMap<>();
  private static final EventCall initCall = (eventCaller, object, forQueue) -> { };

  static {
    // The call casts the target object, so using this entry with anything other than a
    // RoxVideoCompositionOperation throws ClassCastException.
    synchronyCalls.put("VideoState.REQUEST_NEXT_FRAME",
        (eventCaller, object, forQueue) -> ((RoxVideoCompositionOperation) object).requestNextFrame());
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
}
