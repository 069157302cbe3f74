package ly.img.android.pesdk.utils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;

public abstract class DurationFormatter {
	public static final Lazy durationFormatter;

	static {
		durationFormatter = kotlin.LazyKt.lazy(FactoryProvider.DECIMAL_FORMAT_FACTORY);
	}

	/**
	 * Takes the whole amount of each DurationConverter in values() order and subtracts it from the
	 * remainder. Zero or negative gives DEFAULT.format(0). One part may be shown as a fraction of
	 * the next larger unit. Two adjacent parts are merged when the smaller one shows as a
	 * fraction. Otherwise the parts are joined with spaces.
	 */
	public static String format(long duration) {
		TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
		long time = nanoseconds.convert(duration, nanoseconds);
		ArrayList arrayList = new ArrayList();
		for (DurationConverter converter : DurationConverter.values()) {
			long l = converter.timeUnit.convert(time, nanoseconds);
			if (l > 0) {
				time -= nanoseconds.convert(l, converter.timeUnit);
				arrayList.add(new DurationPart(converter, l));
			}
		}
		if (arrayList.size() == 0) {
			return DurationConverter.DEFAULT.format(0L);
		} else if (arrayList.size() == 1) {
			DurationPart part = (DurationPart) arrayList.get(0);
			DurationConverter unit = part.unit;
			long amount = part.amount;
			if (unit.showAsFraction(amount)) {
				DurationConverter larger = DurationConverter.LARGEST;
				if (unit != larger) {
					// The previous constant in declaration order is taken as the next larger unit.
					larger = DurationConverter.values()[unit.ordinal() - 1];
				}
				return larger.formatFraction(amount, unit.timeUnit);
			} else {
				return unit.format(amount);
			}
		} else if (arrayList.size() == 2
				&& (((DurationPart) arrayList.get(1)).unit != DurationConverter.LARGEST
						? DurationConverter.values()[((DurationPart) arrayList.get(1)).unit.ordinal() - 1]
						: DurationConverter.LARGEST) == ((DurationPart) arrayList.get(0)).unit
				&& ((DurationPart) arrayList.get(1)).unit.showAsFraction(((DurationPart) arrayList.get(1)).amount)) {
			DurationConverter first = ((DurationPart) arrayList.get(0)).unit;
			long j = ((DurationPart) arrayList.get(1)).amount;
			// Converts the first amount into the second unit and adds the second amount. Example:
			// 1 and 30 in units of 60:1 give 90, formatted as a fraction of the first unit.
			return first.formatFraction(((DurationPart) arrayList.get(1)).unit.timeUnit.convert(((DurationPart) arrayList.get(0)).amount, ((DurationPart) arrayList.get(0)).unit.timeUnit) + j, ((DurationPart) arrayList.get(1)).unit.timeUnit);
		} else {
			return kotlin.collections.CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", (kotlin.jvm.functions.Function1) PresetFunctions.resolve);
		}
	}
}
