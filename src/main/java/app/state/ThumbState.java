/*
 * Exposes three Compose states that describe a thumb: its action flag, its normalized size and its
 * normalized offset.
 */
package app.state;

import androidx.compose.runtime.State;

public interface ThumbState {
    State getThumbIsInAction();
    State getThumbSizeNormalized();
    State getThumbOffsetNormalized();
}
