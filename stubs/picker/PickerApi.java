package picker;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for the image picker plugin and its message API (the picker plugin is not served): the
 * plugin handles the calls that come on the picker's channel.
 */
public interface PickerApi extends BinaryMessenger.MessageHandler {
  String CHANNEL = "plugins.flutter.io/image_picker";

  /** Makes the api the handler of the picker's channel; a null api clears it. */
  static void setUp(BinaryMessenger messenger, PickerApi api) {
    messenger.setMessageHandler(CHANNEL, api);
  }
}
