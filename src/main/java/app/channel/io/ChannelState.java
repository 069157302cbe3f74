package app.channel.io;

/**
 * The canvas menu's name for the scope that an editor component is drawn in (ComponentHost,
 * which is one).
 */
public interface ChannelState {
}
