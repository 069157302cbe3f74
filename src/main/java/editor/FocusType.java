package editor;

/**
 * Focus kinds; NO_FOCUS is the first constant.
 */
public enum FocusType {
	NO_FOCUS,
	RADIAL,
	MIRRORED,
	LINEAR,
	GAUSSIAN
}
