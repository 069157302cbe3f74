/*
 * Immutable bundle of the context, messenger, registries and binder that a plugin receives when it
 * is attached to an engine.
 */
package plugin.binding;

import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.plugin.platform.PlatformViewRegistry;

import android.content.Context;

import io.flutter.embedding.engine.renderer.j_2;
import io.flutter.view.o_2;

import binder.PluginBinder;

import items.ItemList;

public final class FlutterPluginBinding {
  public final BinaryMessenger messenger;
  public final o_2 platformView;
  public final PlatformViewRegistry textureRegistry;
  
  public final Context context;
  public final PluginBinder pluginBinding;
  /** The messenger under the name that the plugin reads it by. */
  public final BinaryMessenger b;


  /**
   * The registry and view arguments are stored in fields of wider types, so the ItemList passed
   * here must also be a PlatformViewRegistry. The messenger is stored in both messenger and b.
   */
  public FlutterPluginBinding(Context context, ItemList textureRegistry, j_2 platformView, BinaryMessenger messenger, PluginBinder pluginBinding) {
    this.context = context;
    this.textureRegistry = textureRegistry;
    this.platformView = platformView;
    this.messenger = messenger;
    this.b = messenger;
    this.pluginBinding = pluginBinding;
  }


}
