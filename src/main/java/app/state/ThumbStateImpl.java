package app.state;

import B0.Z0_2;

import app.util3.N_2;

/**
 * Immutable holder; the getters return the exact objects passed to the constructor.
 */
public final class ThumbStateImpl implements ThumbState {
    public final Z0_2 thumbSizeNormalized;
    public final Z0_2 thumbOffsetNormalized;
    public final Z0_2 thumbIsInAction;

    /**
     * Each argument goes to N_2.m with its own name before any field is set.
     */
    public ThumbStateImpl(Z0_2 thumbSizeNormalized, Z0_2 thumbOffsetNormalized, Z0_2 thumbIsInAction) {
        N_2.m(thumbSizeNormalized, "thumbSizeNormalized");
        N_2.m(thumbOffsetNormalized, "thumbOffsetNormalized");
        N_2.m(thumbIsInAction, "thumbIsInAction");
        this.thumbSizeNormalized = thumbSizeNormalized;
        this.thumbOffsetNormalized = thumbOffsetNormalized;
        this.thumbIsInAction = thumbIsInAction;
    }

    @Override
    public final Z0_2 getThumbIsInAction() {
        return this.thumbIsInAction;
    }

    @Override
    public final Z0_2 getThumbSizeNormalized() {
        return this.thumbSizeNormalized;
    }

    @Override
    public final Z0_2 getThumbOffsetNormalized() {
        return this.thumbOffsetNormalized;
    }
}
