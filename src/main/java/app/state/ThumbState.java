package app.state;

import B0.Z0_2;

/**
 * Read-only view of a scroll thumb's size, offset and in-action state.
 */
public interface ThumbState {
    Z0_2 getThumbIsInAction();
    Z0_2 getThumbSizeNormalized();
    Z0_2 getThumbOffsetNormalized();
}
