package ly.img.android.pesdk.ui.widgets;

import app.events.EventCall;
import app.events.EventCallRegistry;

import java.util.Map;
import java.util.TreeMap;

/**
 * Registers the state event calls of {@link VideoComposerView}: a change of the composition's part
 * list (a clip added, trimmed, moved or deleted) fills its rows again.
 */
public class $VideoComposerView_EventAccessor implements EventCallRegistry {
  private static final TreeMap<String, EventCall> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, EventCall> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, EventCall> workerThreadCalls = new TreeMap<>();
  private static final EventCall initCall = (eventCaller, object, forQueue) -> { };

  static {
    mainThreadCalls.put("VideoCompositionSettings.VIDEO_LIST_CHANGED",
        (eventCaller, object, forQueue) -> ((VideoComposerView) object).fillFromComposition());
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
