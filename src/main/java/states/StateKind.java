package states;

/**
 * A state kind, of which the editor actions' switch table (EnumSwitchMaps) gives cases to three
 * ordinals; no file names the constants, so they stand by ordinal.
 */
public enum StateKind {
    STATE_0, STATE_1, STATE_2
}
