package examples;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.flutter.plugin.VideoEditorSdkPlugin;

import binder.PluginBinder;

import channel.ChannelCall;

import io.flutter.embedding.engine.renderer.j_2;
import io.flutter.plugin.common.BinaryMessenger;

import items.ItemList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.binding.FlutterPluginBinding;

import reply.ChannelReply;

/**
 * The start of the Flutter plugin: plays the Flutter host under Robolectric. It creates the
 * binding, attaches the plugin, sends "getPlatformVersion" and a method that the plugin doesn't
 * know on the "imglysdk" channel, prints both replies and detaches.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostExample {

  @Test
  public void run() {
    Context context = RuntimeEnvironment.getApplication();
    BinaryMessenger messenger = new BinaryMessenger();
    FlutterPluginBinding binding =
        new FlutterPluginBinding(context, new ItemList(), new j_2(), messenger, new PluginBinder());
    VideoEditorSdkPlugin plugin = new VideoEditorSdkPlugin();
    plugin.onAttachedToEngine(binding);
    send(messenger, "getPlatformVersion");
    send(messenger, "openEditor");
    plugin.onDetachedFromEngine(binding);
  }

  private static void send(BinaryMessenger messenger, String method) {
    messenger.send("imglysdk", new ChannelCall(method, null), new ChannelReply() {
      @Override
      public void sendSuccess(Object result) {
        System.out.println(method + " -> " + result);
      }

      @Override
      public void sendError(String errorCode, String errorMessage, Object errorDetails) {
        System.out.println(method + " -> error " + errorCode);
      }

      @Override
      public void sendNotImplemented() {
        System.out.println(method + " -> not implemented");
      }
    });
  }
}
