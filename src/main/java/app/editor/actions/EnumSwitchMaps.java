/*
 * Builds lookup tables from enum ordinal to switch case for MediaMode, ModeKind and StateKind.
 * Case numbers start at 1, and ordinals that are left out stay 0. Each assignment has its own try
 * block that catches NoSuchFieldError.
 */
package app.editor.actions;

import media.MediaMode;

import modes.ModeKind;

import states.StateKind;

// Ordinal lookup tables for switches over enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$media$MediaMode;

    static {
        int[] mediaModes = new int[MediaMode.values().length];
        try {
            // Example: a MediaMode with ordinal 4 maps to case 3 and ordinal 1 to case 4.
            mediaModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaModes[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mediaModes[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mediaModes[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mediaModes[3] = 5;
        } catch (NoSuchFieldError e) {}
        // Only ordinal 4 gets a case here (1); the media table is the one published in the field.
        int[] modeKinds = new int[ModeKind.values().length];
        try {
            modeKinds[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$media$MediaMode = mediaModes;
        int[] stateKinds = new int[StateKind.values().length];
        try {
            stateKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateKinds[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateKinds[1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
