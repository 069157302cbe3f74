/*
 * Sends method calls through a binary messenger on the channel imglysdk and records each reply as
 * a line of text. While the plugin is attached, the version query succeeds with the Android
 * release and openEditor is answered as not implemented. After detaching, the same version query
 * is also answered as not implemented. Detaching a plugin that was never attached throws Kotlin's
 * uninitialized-property exception.
 */
package app.flutter.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import binder.PluginBinder;

import channel.ChannelCall;

import io.flutter.embedding.engine.renderer.j_2;
import io.flutter.plugin.common.BinaryMessenger;

import items.ItemList;

import java.util.ArrayList;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.binding.FlutterPluginBinding;

import reply.ChannelReply;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorSdkPluginTest {
  /**
   * The binding and send share this one messenger, so calls sent here reach whatever handler the
   * plugin registered through the binding.
   */
  private final BinaryMessenger messenger = new BinaryMessenger();
  private final FlutterPluginBinding binding = new FlutterPluginBinding(
      RuntimeEnvironment.getApplication(), new ItemList(), new j_2(), messenger, new PluginBinder());
  /**
   * Each callback adds one entry, so the expected list also fixes the order in which the replies
   * arrived.
   */
  private final List<String> replies = new ArrayList<>();

  private void send(String method) {
    // Each call carries a method name and no arguments.
    messenger.send("imglysdk", new ChannelCall(method, null), new ChannelReply() {
      @Override
      public void sendSuccess(Object result) {
        replies.add("success " + result);
      }

      @Override
      public void sendError(String errorCode, String errorMessage, Object errorDetails) {
        replies.add("error " + errorCode);
      }

      @Override
      public void sendNotImplemented() {
        replies.add("not implemented");
      }
    });
  }

  @Test
  public void hostCallsReachThePluginUntilItDetaches() {
    VideoEditorSdkPlugin plugin = new VideoEditorSdkPlugin();
    plugin.onAttachedToEngine(binding);
    send("getPlatformVersion");
    send("openEditor");
    plugin.onDetachedFromEngine(binding);
    send("getPlatformVersion");
    List<String> expected = new ArrayList<>();
    expected.add("success Android " + Build.VERSION.RELEASE);
    expected.add("not implemented");
    expected.add("not implemented");
    assertEquals(expected, replies);
  }

  @Test
  public void detachingBeforeAttachingFails() {
    // A fresh plugin has never been attached, so detaching it must throw rather than return
    // quietly.
    assertThrows(UninitializedPropertyAccessException.class,
        () -> new VideoEditorSdkPlugin().onDetachedFromEngine(binding));
  }
}
