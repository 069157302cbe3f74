/*
 * Builds, once at class load, a table indexed by ImageFileFormat ordinal that maps PNG to 1, GIF
 * to 2 and JPEG to 3 and leaves every other format at 0, so a switch can branch on small
 * constants.
 */
package editor;

import formats.FormatKind;

import ly.img.android.pesdk.backend.decoder.ImageSource.ImageFileFormat;

public abstract class ImageFormatMap {
	public static final int[] $SwitchMap$ly$img$android$pesdk$backend$decoder$ImageFileFormat;

	static {
		int[] formatMap = new int[ImageFileFormat.values().length];
		try {
			// A constant missing at run time raises NoSuchFieldError; the catch leaves its slot at
			// 0.
			formatMap[ImageFileFormat.PNG.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			formatMap[ImageFileFormat.GIF.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			formatMap[ImageFileFormat.JPEG.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$ly$img$android$pesdk$backend$decoder$ImageFileFormat = formatMap;
		int[] kindMap = new int[FormatKind.values().length];
		try {
			kindMap[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			kindMap[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			kindMap[2] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
