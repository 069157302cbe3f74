/*
 * Each constant builds a key record in its constructor: field a gets the constant's name, b its
 * default value, and c a value type picked from the default's runtime class, so HDR_ON with
 * Boolean.FALSE gets D_2.BOOLEAN.
 */
package editor;

import bc.A_2;

import camera.CameraFacing;
import camera.FlashMode;

import java.util.Set;

import ly.img.android.pesdk.utils.D_2;

public enum CameraSetting {
	HDR_ON(Boolean.FALSE)
,
	FLASH_MODE(FlashMode.AUTO)
,
	CAMERA_FACING(CameraFacing.BACK)
;

	public final A_2 key;

	private CameraSetting(Object value) {
		String name = name();
		A_2 entry = new A_2();
		entry.a = name;
		entry.b = value;
		// The value type is derived from the default value
		if (value instanceof Boolean) {
			entry.c = D_2.BOOLEAN;
		} else if (value instanceof Integer) {
			entry.c = D_2.INTEGER;
		} else if (value instanceof Long) {
			entry.c = D_2.LONG;
		} else if (value instanceof Float) {
			entry.c = D_2.FLOAT;
		} else if (value instanceof Enum) {
			entry.c = D_2.ENUM;
		} else if (value instanceof String) {
			entry.c = D_2.STRING;
		} else {
			// Only a Set reaches STRING_SET; a default of any other class, such as a Double or
			// null, throws here, which aborts loading of the whole enum.
			if (!(value instanceof Set)) {
				throw new RuntimeException("ValueType is not Supported");
			}
			entry.c = D_2.STRING_SET;
		}
		this.key = entry;
	}
}
