package editor;

/**
 * Focus kinds; NO_FOCUS is the first constant.
 */
public enum FocusType {
	NO_FOCUS,
	RADIAL,
	MIRRORED,
	LINEAR,
	GAUSS;

	/** GAUSS under the name that the focus tool's items use. */
	public static final FocusType GAUSSIAN = GAUSS;
}
