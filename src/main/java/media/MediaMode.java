package media;

/**
 * A media mode, of which the editor actions' switch table (EnumSwitchMaps) gives cases to five
 * ordinals; no file names the constants, so they stand by ordinal.
 */
public enum MediaMode {
    MODE_0, MODE_1, MODE_2, MODE_3, MODE_4
}
