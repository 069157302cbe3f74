package app.channel.io;

import androidx.compose.foundation.layout.RowScope;

/**
 * The scope that an editor component (dock, canvas menu, inspector bar, their items) is drawn in,
 * as its render takes it: the row of the bar that holds it (j0.o_2 in the items' files).
 */
public interface ComponentHost extends RowScope, ChannelState {
}
