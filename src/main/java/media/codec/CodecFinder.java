/*
 * Hands out codec names for a MIME type one at a time, so a caller can move on to the next
 * candidate. The first call scans the device's regular codec list once. It keeps each codec whose
 * encoder flag matches and that lists a matching type, passes that list through two helpers
 * together with a LazyValue bound to this finder, and caches the result. On each call the caller's
 * filter picks a name from the remaining list, and every codec with that name is then removed.
 */
package media.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import Mc.t_2;

import kotlin.jvm.functions.Function1;

import app.adapters.LazyValue;

import app.util3.N_2;

import gd.o_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CodecFinder {

	private final boolean isEncoder;
	private List<MediaCodecInfo> filteredCodecs;

	public CodecFinder() {
		// With the flag fixed to true, only encoders enter the list.
		this.isEncoder = true;
	}

	// Google/Android codecs and codecs without an OMX. or c2. prefix count as software codecs.
	public static final boolean _access$isSoftwareCodec(CodecFinder finder, String codecName) {
		finder.getClass();
		return o_2.x0(codecName, "OMX.google.", true) || o_2.x0(codecName, "c2.android.", true)
				|| !o_2.x0(codecName, "OMX.", true) && !o_2.x0(codecName, "c2.", true);
	}

	public final String internalGetNextCodecName(String mimeType, Function1 filter) {
		N_2.m(mimeType, "mimeType");
		N_2.m(filter, "filter");

		// The cache is filled only on the first call, so later calls search the codecs matched for
		// the first call's MIME type, whatever mimeType they pass.
		if (this.filteredCodecs == null) {
			MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
			MediaCodecInfo[] array = mediaCodecList.getCodecInfos();
			N_2.l(array, "MediaCodecList(REGULAR_CODECS).codecInfos");

			int length = array.length;

			ArrayList list = new ArrayList();

			int i=0;

			while (i < length) {
				MediaCodecInfo mediaCodecInfo = array[i];
				++i;
				if (mediaCodecInfo.isEncoder() == this.isEncoder) {
					String[] supportedTypes = mediaCodecInfo.getSupportedTypes();

					N_2.l(supportedTypes, "it.supportedTypes");

					int typeCount = supportedTypes.length;

					int typeIndex=0;

					while (typeIndex < typeCount) {
						String s = supportedTypes[typeIndex];
						++typeIndex;
						// One matching supported type is enough; the break stops a codec from
						// being added twice.
						if (o_2.Z(s, mimeType)) {
							list.add(mediaCodecInfo);
							break;
						}
					}
				}
			}

			this.filteredCodecs = t_2.h2((Collection) t_2.Z1(new LazyValue(this, 7), list));
		}

		List<MediaCodecInfo> list;

		java.util.Collection collection;
		String string;

		{
			list = (List<MediaCodecInfo>) this.filteredCodecs;
			if (list != null) {
				// The filter sees the whole remaining list and returns the chosen name, or null
				// when none suits; on null the list is left unchanged.
				string = (String) filter.invoke(list);

			} else {
				N_2.T("filteredCodecs");
				throw null;
			}
			if (string != null) {
				collection = (java.util.Collection)this.filteredCodecs;
				if (collection != null) {
					// Removes every entry with exactly that name, so later filters no longer see
					// it even when several entries share the name.
					collection.removeIf(new CodecNameFilter(string));
					return string;

				} else {
					N_2.T("filteredCodecs");
					throw null;
				}
			} else {
				return null;
			}
		}
	}

}
