/*
 * Map from codec keys to codec specs, filled by the two static helpers. Each helper seeds a config
 * holder with a default format-info action, lets the caller's block set it up, and rejects the
 * result when no MIME type was set. It then stores one spec under every given key, so several keys
 * share the same instance. The overridden lookups return false for a key that is not a String or a
 * value that is not a CodecSpec, without searching the map.
 */
package media.codec;

import app.util3.N_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public final class CodecRegistry extends HashMap {
	public static void addAudioCodec(CodecRegistry registry, String[] keys, CodecConfigAction block) {
		N_2.m(registry, "<this>");
		CodecSetupAction setupAction = CodecSetupAction.Companion.getAUDIO_CSD();
		AudioConfigData config = new AudioConfigData();
		config.mimeType = null;
		config.setMediaFormatInfos = setupAction;
		config.needSeekCorrection = false;

		// The block must set mimeType and may replace the default format-info action before the
		// spec is built.
		block.invoke( config);
		String mimeType = config.mimeType;
		if (mimeType == null) {
			throw new IllegalArgumentException(keys + " must have a mimeType set.");

		} else {
			Function2 setMediaFormatInfos = config.setMediaFormatInfos;
			// Only the MIME type and the format-info action are passed into the spec.
			VideoCodecSpec spec = new VideoCodecSpec(mimeType, setMediaFormatInfos);

			int length = keys.length;

			int i = 0;

			while (i < length) {
				String s = keys[i];
				++i;
				// A key that is already present is overwritten, so the last registration of a key
				// wins.
				registry.put(s, spec);
			}

		}
	}

	public static void addVideoCodec(CodecRegistry registry, String[] keys, CodecConfigAction block) {
		Intrinsics.checkNotNullParameter(registry, "<this>");

		CodecSetupAction setupAction = CodecSetupAction.Companion.getVIDEO_CSD();
		VideoConfigData config = new VideoConfigData();
		config.mimeType = null;
		config.setMediaFormatInfos = setupAction;

		// As in addAudioCodec, the block must set mimeType, otherwise nothing is stored and an
		// IllegalArgumentException is thrown.
		block.invoke( config);
		String mimeType = config.mimeType;
		if (mimeType == null) {
			throw new IllegalArgumentException(keys + " must have a mimeType set.");

		} else {
			Function2 setMediaFormatInfos = config.setMediaFormatInfos;

			AudioCodecSpec spec = new AudioCodecSpec(mimeType, setMediaFormatInfos);

			int length = keys.length;

			int i = 0;
			while (i < length) {
				String s = keys[i];
				++i;
				registry.put(s, spec);
			}
		}
	}

	@Override
	public final boolean containsKey(Object object) {
		// A key of any other type is reported absent without a lookup, e.g. containsKey(42) is
		// false.
		return object instanceof String ? super.containsKey((String)object) : false;
	}

	@Override
	public final boolean containsValue(Object object) {
		return object instanceof CodecSpec ? super.containsValue( (CodecSpec)object) : false;
	}

	@Override
	public final boolean remove(Object key, Object value) {
		// Removes the pair only for a String key and a CodecSpec value; any other pair returns
		// false and leaves the map unchanged.
		return !(key instanceof String) ? false : (!(value instanceof CodecSpec) ? false : super.remove((String)key, (CodecSpec)value));
	}
}
