/*
 * ThumbState implementation that stores the three Compose states given at construction and returns
 * them unchanged from its getters.
 */
package app.state;

import androidx.compose.runtime.State;

import app.util3.N_2;

public final class ThumbStateAlt implements ThumbState {
    public final State thumbSizeNormalized;
    public final State thumbOffsetNormalized;
    public final State thumbIsInAction;

    public ThumbStateAlt(State thumbSizeNormalized, State thumbOffsetNormalized, State thumbIsInAction) {
        // Each argument is passed to N_2.m with its parameter name before assignment, in the same
        // order as ThumbStateImpl.
        N_2.m(thumbSizeNormalized, "thumbSizeNormalized");
        N_2.m(thumbOffsetNormalized, "thumbOffsetNormalized");
        N_2.m(thumbIsInAction, "thumbIsInAction");
        this.thumbSizeNormalized = thumbSizeNormalized;
        this.thumbOffsetNormalized = thumbOffsetNormalized;
        this.thumbIsInAction = thumbIsInAction;
    }

    /**
     * The getters return the stored state objects themselves, so callers see whatever values those
     * states hold when read.
     */
    @Override
    public final State getThumbIsInAction() {
        return this.thumbIsInAction;
    }

    @Override
    public final State getThumbSizeNormalized() {
        return this.thumbSizeNormalized;
    }

    @Override
    public final State getThumbOffsetNormalized() {
        return this.thumbOffsetNormalized;
    }
}
