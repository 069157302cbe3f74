package ly.img.android.pesdk.ui.activity;

import android.view.ViewGroup;

import app.events.EventCall;
import app.events.EventCallRegistry;
import app.events.EventCaller;
import app.settings.StateHolder;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.panels.AsyncPanelLayout;

/**
 * Registers the state event calls of {@link EditorActivity}: a change of the tool stack shows the
 * current tool's panel in the screen's root view, and the accept and cancel clicks close it; the
 * close click (back at the first tool) closes the editor with no result.
 */
public class $EditorActivity_EventAccessor implements EventCallRegistry {

  private static final TreeMap<String, EventCall> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, EventCall> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, EventCall> workerThreadCalls = new TreeMap<>();
  private static final EventCall initCall = $EditorActivity_EventAccessor::showToolOnInit;

  static {
    synchronyCalls.put("UiStateMenu.TOOL_STACK_CHANGED", $EditorActivity_EventAccessor::showCurrentTool);
    synchronyCalls.put("UiStateMenu.ACCEPT_CLICKED", $EditorActivity_EventAccessor::closeCurrentTool);
    synchronyCalls.put("UiStateMenu.CANCEL_CLICKED", $EditorActivity_EventAccessor::closeCurrentTool);
    synchronyCalls.put("UiStateMenu.CLOSE_CLICKED", $EditorActivity_EventAccessor::closeEditor);
    // A newly selected layer opens its options (after the change that selected it is done).
    mainThreadCalls.put("LayerListSettings.ACTIVE_LAYER", LayerOptionsCall::onActiveLayer);
    // A tool over the options has closed: the options follow the selected layer.
    mainThreadCalls.put("UiStateMenu.LEAVE_TOOL", LayerOptionsCall::onToolLeft);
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

  /** The tool stack is built before the activity registers: its base tool shows then. */
  private static void showToolOnInit(final EventCaller eventCaller, final Object object, boolean forQueue) {
    if (((StateHolder) eventCaller).initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
      showCurrentTool(eventCaller, object, forQueue);
    }
  }

  /**
   * The current tool's panel gets a panel layout in the root view, which inflates the panel's
   * layout; a panel that already shows keeps its view. Closed panels take their layouts away.
   */
  private static void showCurrentTool(final EventCaller eventCaller, final Object object, boolean forQueue) {
    EditorActivity activity = (EditorActivity) object;
    AbstractToolPanel panel = activity.getMenuState().getCurrentToolEntry().panel;
    if (panel.toolView == null) {
      ViewGroup container = (ViewGroup) activity.getRootView();
      AsyncPanelLayout layout = new AsyncPanelLayout(panel, activity, panel.getLayoutResource());
      panel.toolView = layout;
      panel.parentView = container;
      container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  private static void closeEditor(final EventCaller eventCaller, final Object object, boolean forQueue) {
    EditorActivity activity = (EditorActivity) object;
    activity.setResult(android.app.Activity.RESULT_CANCELED);
    activity.finish();
  }

  private static void closeCurrentTool(final EventCaller eventCaller, final Object object, boolean forQueue) {
    ((EditorActivity) object).getMenuState().popTool();
  }
}
