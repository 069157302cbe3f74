/*
 * Maps each RevertStrategy ordinal to a fixed case number, NONE 1 through REVERTIBLE_INTERFACE 5,
 * for switches over that enum.
 */
package app.settings;

import ly.img.android.pesdk.backend.model.constant.RevertStrategy;

/**
 * Maps each revert strategy to the case index used by switches over it.
 */
public abstract class RevertStrategyMap {
    /**
     * The array is sized by the enum's value count, so any ordinal not assigned below stays 0.
     */
    public static final int[] $SwitchMap$ly$img$android$pesdk$backend$model$constant$RevertStrategy = new int[RevertStrategy.values().length];

    static {
        // Each entry is set in its own try block. A constant missing at run time raises
        // NoSuchFieldError, which leaves only its slot at 0 and lets the other entries still be
        // set.
        try {
            $SwitchMap$ly$img$android$pesdk$backend$model$constant$RevertStrategy[RevertStrategy.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ly$img$android$pesdk$backend$model$constant$RevertStrategy[RevertStrategy.PRIMITIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ly$img$android$pesdk$backend$model$constant$RevertStrategy[RevertStrategy.CLONE_REVERT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ly$img$android$pesdk$backend$model$constant$RevertStrategy[RevertStrategy.SETTINGS_LIST_REVERT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ly$img$android$pesdk$backend$model$constant$RevertStrategy[RevertStrategy.REVERTIBLE_INTERFACE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
