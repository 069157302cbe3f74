package common;

/** ExoPlayer's ListenerSet.Event under its compiled name. */
public interface ListenerEvent extends com.google.android.exoplayer2.util.ListenerSet.Event<Object> {
}
