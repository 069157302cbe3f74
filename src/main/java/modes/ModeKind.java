package modes;

/**
 * A mode kind, whose fifth ordinal (4) the editor actions' switch table (EnumSwitchMaps) gives a
 * case; no file names the constants, so they stand by ordinal.
 */
public enum ModeKind {
    KIND_0, KIND_1, KIND_2, KIND_3, KIND_4
}
