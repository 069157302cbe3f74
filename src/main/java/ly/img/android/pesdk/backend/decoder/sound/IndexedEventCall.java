/*
 * Holds one integer, fixed when the two event accessors build their maps, and on each call
 * switches on it to run the matching static method of those accessors, passing caller, object and
 * flag unchanged. Indexes 0 and 1 belong to AudioCompositionPCMData and indexes 2 to 5 to
 * AudioSourcePlayer. Any other index, 6 included, goes to ignoreEvent.
 */
package ly.img.android.pesdk.backend.decoder.sound;

import app.events.EventCall;
import app.events.EventCaller;

/**
 * Event call that dispatches to the accessor method selected by its index.
 */
public final class IndexedEventCall implements EventCall {
  public final int index;

  public IndexedEventCall(int index) {
    this.index = index;
  }

  @Override
  public final void call(final EventCaller eventCaller, final Object object, boolean b) {
    switch (index) {
      case 0:
        $AudioCompositionPCMData_EventAccessor.clearCache(eventCaller, object, b);
        break;
      case 1:
        $AudioCompositionPCMData_EventAccessor.clearCacheIfVideoRemoved(eventCaller, object, b);
        break;
      case 2:
        $AudioSourcePlayer_EventAccessor.pausePlayer(eventCaller, object, b);
        break;
      case 3:
        $AudioSourcePlayer_EventAccessor.resumePlayer(eventCaller, object, b);
        break;
      case 4:
        $AudioSourcePlayer_EventAccessor.stopPlayer(eventCaller, object, b);
        break;
      case 5:
        $AudioSourcePlayer_EventAccessor.muteChangePlayer(eventCaller, object, b);
        break;
      default:
        $AudioSourcePlayer_EventAccessor.ignoreEvent(eventCaller, object, b);
    }
  }
}
