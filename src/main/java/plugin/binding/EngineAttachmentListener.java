/*
 * Callbacks that receive a plugin binding on engine attach and detach.
 */
package plugin.binding;

public interface EngineAttachmentListener {
  public void onAttachedToEngine(FlutterPluginBinding binding);

  public void onDetachedFromEngine(FlutterPluginBinding binding);
}
