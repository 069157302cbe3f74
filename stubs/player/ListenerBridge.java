// Stand-in for the media player's bridge from its components to its listeners (private in the served library): the player it reports for.
package player;

public class ListenerBridge {
    public final PlayerImpl player;

    public ListenerBridge(PlayerImpl player) {
        this.player = player;
    }
}
