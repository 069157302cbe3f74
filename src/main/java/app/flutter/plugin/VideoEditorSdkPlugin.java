/*
 * Flutter plugin entry point that answers calls on the imglysdk platform channel. Attaching
 * creates the channel from the binding and registers this object as its handler. Detaching clears
 * the handler and needs an earlier attach. onMethodCall replies to getPlatformVersion with a
 * string built from "Android " and Build.VERSION.RELEASE, and it reports every other method as not
 * implemented.
 */
package app.flutter.plugin;

import android.os.Build;

import app.util3.N_2;

import channel.ChannelCall;
import channel.ChannelCallHandler;
import channel.ChannelResult;
import channel.PlatformChannel;

import format.FloatFormatter;

import plugin.binding.EngineAttachmentListener;
import plugin.binding.FlutterPluginBinding;

import reply.ChannelReply;

/**
 * This is the communication class with the Flutter plugin. It handles the method calls of the
 * plugin channel.
*/
public final class VideoEditorSdkPlugin implements EngineAttachmentListener, ChannelCallHandler {

    // 必须通过onAttachedToEngine()初始化
    // 用到的地方：onAttachedToEngine()/onDetachedFromEngine()
    public PlatformChannel channel;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        N_2.m(flutterPluginBinding, "flutterPluginBinding");

        // 这里完成channel初始化
        channel = new PlatformChannel(flutterPluginBinding.b, "imglysdk");
        // 同时设置ChannelCallHandler
        channel.setHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        N_2.m(binding, "binding");

        PlatformChannel channel = this.channel;
        // If attach never ran, the field is null and the method ends by throwing, through N_2.T or
        // the throw null after it.
        if (channel == null) {
            N_2.T("channel");
            throw null;
        }
        // Only the handler is cleared; the channel stays in the field until a later attach
        // replaces it.
        channel.setHandler(null);
    }

    @Override
    public final void onMethodCall(ChannelCall call, ChannelResult result) {
        N_2.m(call, "call");

        // Only this exact method name gets a success reply; every other name falls through to
        // sendNotImplemented.
        if (N_2.f(call.method, "getPlatformVersion")) {
            String version = FloatFormatter.concat("Android ", Build.VERSION.RELEASE);
            ((ChannelReply) result).sendSuccess(version);
        } else {
            ((ChannelReply) result).sendNotImplemented();
        }
    }
}
